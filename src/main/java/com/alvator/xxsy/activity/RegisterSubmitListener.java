package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.StringUtils;
import com.sy.alvator.library_emoji.EmojiUtils;

final class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.validateCodeEdit.getText().toString().trim();
        String s1 = activity.phoneEdit.getText().toString().trim();
        String s2 = activity.passwordEdit.getText().toString().trim();
        if (StringUtils.isEmpty(s1) || StringUtils.isEmpty(s)
                || StringUtils.isEmpty(s2)) {
            activity.showMessage(activity.getResources().getString(R.string.register_fields_null));
            return;
        }
        if (s.length() < 6) {
            activity.showMessage(activity.getResources().getString(R.string.register_pwd_length));
            return;
        }
        if (s.length() != EmojiUtils.removeEmoji(s).length()) {
            activity.showMessage(activity.getResources().getString(R.string.register_pwd_emoji));
            return;
        }
        if (!AppManager.isMobileNumber(s1)) {
            activity.showMessage(activity.getResources().getString(R.string.register_phone_invalid));
            return;
        }
        if (!StringUtils.isEmpty(s2) && activity.codeSent) {
            RegisterActivity.register(activity, s1, s, s2);
            return;
        } else {
            activity.showMessage(activity.getResources().getString(
                    R.string.register_code_first));
            activity.passwordEdit.setFocusable(true);
            activity.passwordEdit.setFocusableInTouchMode(true);
            activity.passwordEdit.requestFocus();
            activity.passwordEdit.requestFocusFromTouch();
            activity.passwordEdit.setText("");
            return;
        }
    }
}
