package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PhoneFocusListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            activity.stepImageOne.setImageResource(2130838493);
        } else if (StringUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
            activity.stepImageOne.setImageResource(2130838489);
        }
    }
}
