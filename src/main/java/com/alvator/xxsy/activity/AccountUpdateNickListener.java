/*
 * Opens AccountUpdateNickActivity for a result.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

final class AccountUpdateNickListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountUpdateNickListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // The result returns to AccountActivity.onActivityResult tagged with request code 0x00065.
      activity.startActivityForResult(new Intent(activity,
          AccountUpdateNickActivity.class), 0x00065);
    }

  }
