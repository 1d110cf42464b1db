/*
 * Marks the first registration step active while the phone field has focus, and reverts it to idle
 * on focus loss only when phoneEdit is blank after trimming.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PhoneFocusListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            activity.stepImageOne.setImageResource(R.drawable.register_step_active);
        } else if (StringUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
            // A number left in the field keeps step one shown as active.
            activity.stepImageOne.setImageResource(R.drawable.register_step_idle);
        }
    }
}
