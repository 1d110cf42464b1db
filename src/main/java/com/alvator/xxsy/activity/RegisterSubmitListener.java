/*
 * Validates the registration form in RegisterActivity and, if every check passes and a code has
 * been sent, submits it through RegisterActivity.register. Checks run in order and stop at the
 * first failure, each showing its own message.
 */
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
        // The password is read from validateCodeEdit and the verification code from passwordEdit;
        // all three values are trimmed first.
        String password = activity.validateCodeEdit.getText().toString().trim();
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.passwordEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(code)) {
            activity.showMessage(activity.getResources().getString(R.string.register_fields_null));
            return;
        }
        // Length is counted after trimming, so a 5-character password padded with spaces is still
        // rejected.
        if (password.length() < 6) {
            activity.showMessage(activity.getResources().getString(R.string.register_pwd_length));
            return;
        }
        // Removing emoji shortens the string only when it contains one, so any length difference
        // rejects the password.
        if (password.length() != EmojiUtils.removeEmoji(password).length()) {
            activity.showMessage(activity.getResources().getString(R.string.register_pwd_emoji));
            return;
        }
        if (!AppManager.isMobileNumber(phone)) {
            activity.showMessage(activity.getResources().getString(R.string.register_phone_invalid));
            return;
        }
        // codeSent must be true; otherwise the code field is emptied and focused so the user
        // requests a code first.
        if (!StringUtils.isEmpty(code) && activity.codeSent) {
            RegisterActivity.register(activity, phone, password, code);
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
