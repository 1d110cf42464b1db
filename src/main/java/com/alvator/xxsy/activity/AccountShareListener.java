/*
 * Click handler that opens a ConfirmDialog carrying the invite-friend text, handler2 and an empty
 * string.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ConfirmDialog;

final class AccountShareListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountShareListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // The dialog is constructed inline and no reference to it is kept.
      new ConfirmDialog(
          activity,
          activity.getResources().getString(R.string.account_invite_friend),
          activity.handler2, "");
    }

  }
