/*
 * Checks the reset-password input and decides what kind it is. Text containing "@" must pass the
 * e-mail check and is sent with "0". Anything else must pass the mobile-number check and is sent
 * with "1". Empty input or a failed check shows a message, and resetPassword is not called.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.StringUtils;

final class ResetPwdClickListener implements OnClickListener {
    final AccountResetPwdActivity activity;

    ResetPwdClickListener(AccountResetPwdActivity accountresetpwdactivity) {
        super();
        activity = accountresetpwdactivity;
    }

    @Override
    public void onClick(View view) {
        String s = activity.emailInput.getText().toString().trim();
        // "0" marks an e-mail address, "1" a phone number
        if (StringUtils.isEmpty(s))
            activity.showMessage(activity.getResources().getString(R.string.account_reset_pwd_null));
        else if (s.contains("@")) {
            // Once "@" is present the input is judged only as an e-mail, so an entry that fails
            // isEmail is reported as a bad address and never tried as a phone number.
            if (!AppManager.isEmail(s))
                activity.showMessage(activity.getResources().getString(R.string.account_reset_pwd_email_invalid));
            else
                AccountResetPwdActivity.resetPassword(activity, s, "0");
        } else if (!AppManager.isMobileNumber(s))
            activity.showMessage(activity.getResources().getString(R.string.account_reset_pwd_phone_invalid));
        else
            AccountResetPwdActivity.resetPassword(activity, s, "1");
    }
}
