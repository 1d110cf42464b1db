/*
 * Close button for the change-password screen: it hides the soft keyboard, then finishes the
 * activity.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AccountChangePwdCloseListener implements View.OnClickListener {

    final AccountChangePwdActivity activity;

    AccountChangePwdCloseListener(AccountChangePwdActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      try {
        final InputMethodManager imm = (InputMethodManager) activity
            .getApplicationContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. If no view has focus, getCurrentFocus() is
        // null and the call throws; the catch makes sure finish() still runs.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()
            .getWindowToken(), 2);
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      activity.finish();
    }

  }
