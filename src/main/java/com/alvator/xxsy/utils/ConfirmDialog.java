/*
 * Builds and shows a transparent-themed dialog with a message and confirm and cancel buttons.
 * Confirm goes to ConfirmClickListener, together with the file code and handler, and cancel goes
 * to CancelClickListener. A touch-down on the root layout outside the inner LinearLayout dismisses
 * the dialog through OutsideTouchListener. ConsumeTouchListener on that LinearLayout swallows
 * touches inside it, so they never reach the outer check. All wiring happens in the constructor.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

public final class ConfirmDialog {
    public ConfirmDialog(BaseActivity activity, String msgTxt, Handler hd, String fileCode) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        View layout = LayoutInflater.from(activity).inflate(R.layout.message_confirm_dialog, (ViewGroup) null);
        // Its bounds are what OutsideTouchListener uses to tell inside from outside.
        LinearLayout ll = (LinearLayout) layout.findViewById(R.id.confirm_dialog_ll);
        TextView messageTxtTV = (TextView) layout.findViewById(R.id.message_tv);
        messageTxtTV.setText(msgTxt);
        Button confirmBtn = (Button) layout.findViewById(R.id.confirm_btn);
        Button cancelBtn = (Button) layout.findViewById(R.id.cancel_btn);
        dialog.setContentView(layout);
        dialog.show();
        confirmBtn.setOnClickListener(new ConfirmClickListener(fileCode, activity, hd, dialog));
        cancelBtn.setOnClickListener(new CancelClickListener(dialog));
        layout.setOnTouchListener(new OutsideTouchListener(ll, dialog));
        ll.setOnTouchListener(new ConsumeTouchListener());
        dialog.show();
    }
}
