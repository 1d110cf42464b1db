/*
 * Avatar click handler on the registration-info screen. It clears slideLayout and lazily builds a
 * PhotoPickerDialog with handler18. It attaches a new RegisterCompleteInfoAvatarCallback, inserts
 * the picker's view, and calls showSlideLayout.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.ui.PhotoPickerDialog;

final class RegisterCompleteInfoAvatarListener implements View.OnClickListener {

    final RegisterCompleteInfoActivity activity;

    RegisterCompleteInfoAvatarListener(RegisterCompleteInfoActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.slideLayout.removeAllViews();
      
      // The picker is created on the first click only and reused on later clicks.
      if (activity.imagePicker == null) {
        activity.imagePicker = new PhotoPickerDialog(activity,
            activity.handler18);
      }
      
      activity.imagePicker
          .setListener(new RegisterCompleteInfoAvatarCallback(this));
      activity.slideLayout.addView(activity.imagePicker.getDialogView());
      
      activity.showSlideLayout();
    }
  }
