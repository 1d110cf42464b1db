/*
 * Opens the change-password screen only for accounts whose stored LOGIN_FLAG is "local". Any other
 * login type gets an explanatory message instead.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.PrefsReader;

final class AccountChangePwdListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountChangePwdListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // Calling equals on the literal means a missing flag (null) falls into the else branch
      // without throwing.
      if ("local".equals(PrefsReader.getString2(
          activity.getApplicationContext(), "USER_INFO",
          "LOGIN_FLAG"))) {
        
        // Navigation goes through ActivityNavigator rather than a direct startActivity call,
        // passing false as its third argument.
        ActivityNavigator.startActivity(
            activity,
            new Intent(activity, AccountChangePwdActivity.class),
            false);
      } else {
        activity.showMessage(activity.getResources().getString(
            R.string.account_change_pwd_invalid));
      }
    }

  }
