/*
 * Receives the photo chosen for the account avatar. A null bitmap shows an error message.
 * Otherwise the bitmap is passed to AccountActivity.uploadAvatar, and the image file the picker
 * left behind is removed.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;

import java.io.File;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.OnPhotoChosenListener;

final class AccountAvatarCallback implements OnPhotoChosenListener {

    final AccountActivity activity;

    AccountAvatarCallback(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onPhotoReady(Bitmap bitmap, String filePath) {
      if (bitmap == null) {
        activity.showMessage(activity.getResources().getString(
            R.string.account_take_bitmap_null));
      } else {
        AccountActivity.uploadAvatar(activity, bitmap);
        
        // The picked file is deleted after the bitmap has been handed off. The exists check turns
        // a file that is already gone into a no-op.
        final File imgFile = new File(filePath);
        if (imgFile.exists()) imgFile.delete();
      }
    }
  }
