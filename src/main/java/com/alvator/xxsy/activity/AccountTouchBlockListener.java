/*
 * Touch listener that swallows every touch it receives.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

final class AccountTouchBlockListener implements View.OnTouchListener {

    final AccountActivity activity;

    AccountTouchBlockListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Returning true consumes the event, so the view never passes it on.
      return true;
    }

  }
