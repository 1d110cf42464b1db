package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.utils.ResultCallback;

final class VerifyCodeResponseHandler implements ResultCallback {
    final RegisterActivity activity;

    VerifyCodeResponseHandler(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onResult(HashMap hashmap) {
        try {
            if ("1".equals((String) hashmap.get("msgcode"))) {
                activity.showMessage(activity.getResources().getString(
                        2131099714));
                RegisterActivity.startCountdown(activity);
            } else {
                activity.showMessage(activity.getResources().getString(
                        2131099715));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
