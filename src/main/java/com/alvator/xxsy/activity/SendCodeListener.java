package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.StringUtils;

final class SendCodeListener implements View.OnClickListener {
    final RegisterActivity activity;

    SendCodeListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity.hideKeyboard(activity);
        String s = activity.phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(s))
            activity.showMessage(activity.getResources().getString(2131099706));
        else if (!AppManager.isMobileNumber(s))
            activity.showMessage(activity.getResources().getString(2131099707));
        else
            RegisterActivity.sendCode(activity, s);
    }
}
