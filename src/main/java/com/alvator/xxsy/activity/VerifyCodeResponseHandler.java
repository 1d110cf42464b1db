/*
 * Handles the reply to a verification-code request from RegisterActivity: a msgcode of "1" shows
 * the sent message and starts the countdown, and any other value shows the failure message.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ResultCallback;

final class VerifyCodeResponseHandler implements ResultCallback {
    final RegisterActivity activity;

    VerifyCodeResponseHandler(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onResult(HashMap hashmap) {
        // A null map or any other error is printed and swallowed, leaving the button and countdown
        // as they were.
        try {
            if ("1".equals((String) hashmap.get("msgcode"))) {
                activity.showMessage(activity.getResources().getString(
                        R.string.register_code_sent));
                RegisterActivity.startCountdown(activity);
            } else {
                activity.showMessage(activity.getResources().getString(
                        R.string.register_code_failed));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
