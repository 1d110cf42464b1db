/*
 * Photo result handler for the registration-info avatar. Unlike the account callbacks, it does not
 * upload. It keeps the bitmap on the activity and shows it in avatarImage. The picker's file is
 * then removed.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.OnPhotoChosenListener;

final class RegisterCompleteInfoAvatarCallback implements
      OnPhotoChosenListener {

    final RegisterCompleteInfoAvatarListener owner;

    RegisterCompleteInfoAvatarCallback(RegisterCompleteInfoAvatarListener owner) {
      this.owner = owner;
    }

    @Override
    public void onPhotoReady(Bitmap bitmap, String filePath) {
      // A null bitmap shows the submit_bitmap_null message and leaves the current avatar
      // unchanged.
      if (bitmap == null) {
        owner.activity.showMessage(owner.activity.getResources()
            .getString(R.string.submit_bitmap_null));
      } else {
        
        // The image view is made visible before the bitmap is set.
        owner.activity.avatarImage.setVisibility(View.VISIBLE);
        
        // The bitmap is stored in avatarBitmap and also displayed, so the activity keeps its own
        // reference.
        owner.activity.avatarBitmap = bitmap;
        owner.activity.avatarImage
            .setImageBitmap(owner.activity.avatarBitmap);
        // CENTER_CROP fills the view while keeping the aspect ratio, trimming the overflow.
        owner.activity.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        // Deletion happens after display; the bitmap is already decoded in memory, so the file is
        // no longer needed for display.
        final File imgFile = new File(filePath);
        if (imgFile.exists()) imgFile.delete();
      }
    }
  }
