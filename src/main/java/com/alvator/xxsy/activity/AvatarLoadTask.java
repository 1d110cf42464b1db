/*
 * Decodes an image file on the AsyncTask background thread into
 * RegisterCompleteInfoActivity.avatarBitmap, showing a loading tip before decoding and dismissing
 * the loading indicator afterwards.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.BitmapDecoder;

final class AvatarLoadTask extends AsyncTask {
    final RegisterCompleteInfoActivity activity;

    AvatarLoadTask(RegisterCompleteInfoActivity registercompleteinfoactivity) {
        activity = registercompleteinfoactivity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // Expects execute to be called with at least one String path; only the first is decoded,
        // and the bitmap is both stored on the activity and returned to onPostExecute.
        String paths[] = (String[]) params;
        activity.showTip("", activity.getResources().getString(R.string.avatar_loading));
        activity.avatarBitmap = BitmapDecoder.decodeFile(paths[0]);
        return activity.avatarBitmap;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Bitmap) obj);
        activity.dismissLoading();
    }
}
