/*
 * Receives a chosen photo for RegisterCompleteInfoActivity. A null bitmap shows an error message;
 * otherwise the bitmap becomes the activity's avatar, is shown center-cropped, and the file at the
 * given path is deleted.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.OnPhotoChosenListener;

final class AvatarLoadCallback implements OnPhotoChosenListener {
    final RegisterCompleteInfoActivity activity;

    AvatarLoadCallback(RegisterCompleteInfoActivity registercompleteinfoactivity) {
        activity = registercompleteinfoactivity;
    }

    @Override
    public final void onPhotoReady(Bitmap bitmap, String s) {
        if (bitmap == null) {
            activity.showMessage(activity.getResources().getString(R.string.submit_bitmap_null));
        } else {
            activity.avatarImage.setVisibility(View.VISIBLE);
            activity.avatarBitmap = bitmap;
            activity.avatarImage.setImageBitmap(activity.avatarBitmap);
            activity.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The path names the source image file, which is removed once the bitmap is in memory;
            // if the file is already gone, nothing happens.
            File file = new File(s);
            if (file.exists())
                file.delete();
        }
    }
}
