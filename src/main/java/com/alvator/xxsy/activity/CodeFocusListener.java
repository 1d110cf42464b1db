/*
 * Marks the second registration step active when the watched field gains focus, and resets it to
 * idle on focus loss only if passwordEdit is blank after trimming.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class CodeFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    CodeFocusListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            activity.stepImageTwo.setImageResource(R.drawable.register_step_active);
        } else if (StringUtils.isEmpty(activity.passwordEdit.getText().toString().trim())) {
            activity.stepImageTwo.setImageResource(R.drawable.register_step_idle);
        }
    }
}
