/*
 * Photo result handler installed by AccountAvatarListener. It behaves like AccountAvatarCallback
 * but reaches the activity through its owning listener. A null bitmap produces a message; any
 * other bitmap is uploaded and its source file is removed.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;

import java.io.File;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.OnPhotoChosenListener;

final class AccountAvatarPickCallback implements OnPhotoChosenListener {
      final AccountAvatarListener owner;

      AccountAvatarPickCallback(AccountAvatarListener owner) {
        this.owner = owner;
      }

      @Override
      public void onPhotoReady(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
          owner.activity.showMessage(owner.activity.getResources()
              .getString(R.string.account_take_bitmap_null));
        } else {
          AccountActivity.uploadAvatar(owner.activity, bitmap);
          
          // Runs only after uploadAvatar has received the bitmap, so deleting the picker's file
          // does not touch the data being uploaded.
          final File imgFile = new File(filePath);
          if (imgFile.exists()) imgFile.delete();
        }
      }
    }
