/*
 * Marks the third registration step active when the watched field gains focus, and resets it to
 * idle on focus loss only if validateCodeEdit is blank after trimming.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PasswordFocusListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            activity.stepImageThree.setImageResource(R.drawable.register_step_active);
        } else if (StringUtils.isEmpty(activity.validateCodeEdit.getText().toString()
                .trim())) {
            // Whitespace-only input counts as blank because the text is trimmed before
            // StringUtils.isEmpty.
            activity.stepImageThree.setImageResource(R.drawable.register_step_idle);
        }
    }
}
