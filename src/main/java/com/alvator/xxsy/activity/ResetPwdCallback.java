/*
 * Handles the server reply to a password reset request. It shows the server's msgtxt whatever the
 * code, and closes the reset screen only when the code is 1. A null or empty map is ignored, and a
 * missing or non-numeric code is only logged.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.utils.DataCallback;

final class ResetPwdCallback implements DataCallback {

    final AccountResetPwdActivity activity;

    ResetPwdCallback(AccountResetPwdActivity accountresetpwdactivity) {
        activity = accountresetpwdactivity;
    }

    @Override
    public void onData(HashMap hashmap) {
        try {
            if (hashmap != null && hashmap.size() != 0)
                if (Integer.parseInt((String) hashmap.get("code")) == 1) {
                    activity.showMessage((String) hashmap.get("msgtxt"));
                    activity.finish();
                } else {
                    activity.showMessage((String) hashmap.get("msgtxt"));
                }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
