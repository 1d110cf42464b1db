/*
 * QQ button handler. It takes the anchor view as a bitmap, using the cached one first and
 * otherwise capturing the view. It saves the bitmap to a file and hands that path, the app name
 * and the request fields to QQShareHelper. Without a bitmap the click does nothing and the dialog
 * stays open.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.QQShareHelper;
import com.alvator.xxsy.utils.StringUtils;

final class QQShareClickListener implements View.OnClickListener {
	final ShareDialog2 share;

	QQShareClickListener(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		Bitmap bitmap = StringUtils.getCachedBitmap(share.anchorView);
		if (null == bitmap) {
			bitmap = StringUtils.captureView(share.activity, share.anchorView);
		}
		if (bitmap != null) {
			QQShareHelper qqHelper = new QQShareHelper(share.activity);
			Bundle params = new Bundle();
			String localImgPath = StringUtils.saveBitmap(bitmap);
			params.putString("imageLocalUrl", localImgPath);
			params.putString("appName",
					share.activity.getResources().getString(R.string.app_name));
			params.putInt("req_type", 5);// QQ分享要求的字段
			// cflag is taken from the helper's pendingCount field, not from a constant.
			params.putInt("cflag", qqHelper.pendingCount);
			qqHelper.share(params);
			share.dialog.dismiss();
		}
		if (bitmap != null) {
			// Recycled after share() returns; the helper receives only the saved file path in
			// params, not the bitmap.
			bitmap.recycle();
		}
	}
}
