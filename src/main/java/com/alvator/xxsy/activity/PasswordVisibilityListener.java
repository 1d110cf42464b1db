package com.alvator.xxsy.activity;

import android.view.View;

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
            activity.clearPasswordImage.setImageResource(2130838409);
            activity.validateCodeEdit
                    .setSelection(activity.validateCodeEdit.getText().length());
            return;
        } else {
            activity.validateCodeEdit.setInputType(129);
            activity.validateCodeEdit
                    .setSelection(activity.validateCodeEdit.getText().length());
            activity.clearPasswordImage.setImageResource(2130838407);
            return;
        }
    }
}
