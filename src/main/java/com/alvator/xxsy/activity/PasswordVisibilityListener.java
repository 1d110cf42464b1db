/*
 * Toggles whether validateCodeEdit shows its text by switching its input type between 129 and 128,
 * and swaps clearPasswordImage between the shown and hidden icons to match.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class PasswordVisibilityListener implements View.OnClickListener {
    final RegisterActivity activity;

    PasswordVisibilityListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        // 129 = text password, 128 = visible password
        if (activity.validateCodeEdit.getInputType() == 129) {
            activity.validateCodeEdit.setInputType(128);
            activity.clearPasswordImage.setImageResource(R.drawable.register_pwd_shown);
            // Moving the selection to the text length keeps the cursor at the end after the input
            // type change.
            activity.validateCodeEdit
                    .setSelection(activity.validateCodeEdit.getText().length());
            return;
        } else {
            // Any type other than 129, including a starting type that differs from both, switches
            // to 129.
            activity.validateCodeEdit.setInputType(129);
            activity.validateCodeEdit
                    .setSelection(activity.validateCodeEdit.getText().length());
            activity.clearPasswordImage.setImageResource(R.drawable.register_pwd_hidden);
            return;
        }
    }
}
