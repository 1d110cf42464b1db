/*
 * Validates the old and new password fields when the submit button is pressed. Checks run in a
 * fixed order, and the first one that fails shows its message and stops. Only input that passes
 * every check reaches AccountChangePwdActivity.changePassword.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;
import com.sy.alvator.library_emoji.SmileyParser;

final class AccountChangePwdSubmitListener implements View.OnClickListener {

    final AccountChangePwdActivity activity;

    AccountChangePwdSubmitListener(AccountChangePwdActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // Both values are trimmed, so surrounding spaces are neither checked nor sent.
      final String oldPwd = activity.oldPwdInput.getText().toString().trim();
      final String newPwd = activity.newPwdInput.getText().toString().trim();
      
      if (StringUtils.isEmpty(oldPwd)) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_old_null));
      } else if (StringUtils.isEmpty(newPwd)) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_new_null));
      } else if (newPwd.length() < 6) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_length_invalid));
      } else if (newPwd.length() != SmileyParser.filter(newPwd).length()) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_filter));
      } else if (oldPwd.equals(newPwd)) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_same));
      } else {
        
        AccountChangePwdActivity.changePassword(activity, oldPwd, newPwd);
      }
    }

  }
