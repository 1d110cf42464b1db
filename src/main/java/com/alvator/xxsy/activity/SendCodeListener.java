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
        RegisterActivity.access$5600(activity);
        String s = activity.phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(s))
            activity.showMessage(activity.getResources().getString(2131099706));
        else if (!AppManager.isValidPhone(s))
            activity.showMessage(activity.getResources().getString(2131099707));
        else
            RegisterActivity.access$4000(activity, s);
    }
}
