/*
 * Turns a server result map into a UI action. A "msgcode" of "1" sends an empty message 100 to the
 * handler; this is the same what value ConfirmClickListener uses, but without a "fileCode" bundle.
 * Any other code, including a missing one, shows "msgtxt" through the activity.
 */
package com.alvator.xxsy.utils;

import android.os.Handler;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.HashMap;

final class HandlerResultCallback implements ResultCallback {
    private final Handler handler;
    private final BaseActivity activity;

    HandlerResultCallback(Handler handler, BaseActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override // com.alvator.xxsy.utils.ResultCallback
    public final void onResult(HashMap result) {
        if ("1".equals((String) result.get("msgcode"))) {
            this.handler.sendEmptyMessage(100);
        } else {
            this.activity.showMessage((String) result.get("msgtxt"));
        }
    }
}
