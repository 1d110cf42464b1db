/*
 * Hides the keyboard, then requests a verification code for the trimmed phone number through
 * RegisterActivity.sendCode. The request only goes out once the number is non-empty and passes
 * AppManager.isMobileNumber; each failure shows its own message instead.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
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
        // Unlike PhoneTextWatcher, no 11-character check is made here; only isMobileNumber
        // decides.
        if (StringUtils.isEmpty(s))
            activity.showMessage(activity.getResources().getString(R.string.register_phone_null));
        else if (!AppManager.isMobileNumber(s))
            activity.showMessage(activity.getResources().getString(R.string.register_phone_invalid));
        else
            RegisterActivity.sendCode(activity, s);
    }
}
