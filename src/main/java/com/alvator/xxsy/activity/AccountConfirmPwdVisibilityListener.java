/*
 * Toggles whether the new-password field masks its text and swaps the eye icon to match. The
 * current state is read from the field's input type.
 */
package com.alvator.xxsy.activity;

import android.text.InputType;
import android.view.View;

import com.alvator.xxsy.R;

final class AccountConfirmPwdVisibilityListener implements
      View.OnClickListener {

    final AccountChangePwdActivity activity;

    AccountConfirmPwdVisibilityListener(AccountChangePwdActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // 129 equals TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), which is the masked
      // state.
      if (activity.newPwdInput.getInputType() == 129) {
        // From the masked state the type becomes TYPE_TEXT_VARIATION_PASSWORD alone (128), and the
        // icon becomes login_show_pwd.
        activity.newPwdInput
            .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.showNewPwdIcon.setImageResource(R.drawable.login_show_pwd);
        // Moves the cursor back to the end of the text after the input type changes.
        activity.newPwdInput
            .setSelection(activity.newPwdInput.getText().length());
      } else {
        // Any type other than 129 is set back to 129, and the icon becomes login_show_pwd_no.
        activity.newPwdInput
            .setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.newPwdInput
            .setSelection(activity.newPwdInput.getText().length());
        activity.showNewPwdIcon
            .setImageResource(R.drawable.login_show_pwd_no);
      }
    }

  }
