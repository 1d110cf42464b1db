/*
 * Click handler for the account avatar. It places a photo picker into the activity's slide panel
 * and then shows that panel. The picker is built on first use with handler2 and reused afterwards.
 * Each click gives it a fresh AccountAvatarPickCallback to receive the result.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.ui.PhotoPickerDialog;

final class AccountAvatarListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountAvatarListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // Clears the panel first, so after each click the picker's view is the only content of the
      // panel.
      activity.slidePanel.removeAllViews();
      
      // Lazy creation: only the first click builds the PhotoPickerDialog, and later clicks reuse
      // the instance stored on the activity.
      if (activity.picView == null) {
        activity.picView = new PhotoPickerDialog(activity,
            activity.handler2);
      }
      
      activity.picView
          .setListener(new AccountAvatarPickCallback(this));
      activity.slidePanel.addView(activity.picView.getDialogView());
      
      AccountActivity.showPhotoPanel(activity);
    }
  }
