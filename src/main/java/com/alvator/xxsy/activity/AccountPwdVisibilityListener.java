/*
 * Mask toggle for the old-password field. It works like AccountConfirmPwdVisibilityListener but
 * acts on oldPwdInput and showOldPwdIcon.
 */
package com.alvator.xxsy.activity;

import android.text.InputType;
import android.view.View;

import com.alvator.xxsy.R;

final class AccountPwdVisibilityListener implements View.OnClickListener {

    final AccountChangePwdActivity activity;

    AccountPwdVisibilityListener(AccountChangePwdActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD. Matching it sets the type to 128
      // and shows login_show_pwd.
      if (activity.oldPwdInput.getInputType() == 129) {
        activity.oldPwdInput
            .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.showOldPwdIcon.setImageResource(R.drawable.login_show_pwd);
        activity.oldPwdInput
            .setSelection(activity.oldPwdInput.getText().length());
      } else {
        // Every other type returns to 129 with login_show_pwd_no, and the cursor is moved to the
        // end.
        activity.oldPwdInput
            .setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.oldPwdInput
            .setSelection(activity.oldPwdInput.getText().length());
        activity.showOldPwdIcon
            .setImageResource(R.drawable.login_show_pwd_no);
      }
    }
  }
