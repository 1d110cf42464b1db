/*
 * Handles the confirm button. With no file code, it posts an empty parameter map to
 * ServerUrls.offlineUserUrl through JSONObjectAsyncTasker, and HandlerResultCallback reports the
 * reply. Otherwise it sends message 100 to the handler with the code in its data bundle.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.HashMap;

final class ConfirmClickListener implements View.OnClickListener {
    private final String fileCode;
    private final BaseActivity activity;
    private final Handler handler;
    private final Dialog dialog;

    ConfirmClickListener(String fileCode, BaseActivity activity, Handler handler, Dialog dialog) {
        this.fileCode = fileCode;
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (StringUtils.isEmpty(this.fileCode)) {
            new JSONObjectAsyncTasker(this.activity, ServerUrls.offlineUserUrl, new HandlerResultCallback(this.handler, this.activity), false).execute(new HashMap());
        } else {
            // The receiver reads the code from the data bundle under the key "fileCode".
            Message message = Message.obtain();
            message.what = 100;
            Bundle b = new Bundle();
            b.putString("fileCode", this.fileCode);
            message.setData(b);
            this.handler.sendMessage(message);
        }
        // The dialog closes at once on both paths, without waiting for the server request to
        // finish.
        this.dialog.dismiss();
    }
}
