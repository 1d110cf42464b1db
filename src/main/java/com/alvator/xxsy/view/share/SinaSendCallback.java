/*
 * Step handed to SinaSendMsgUtil.shareImage for a user who already has a valid token. It does the
 * same as SinaRetryCallback2 but is reached directly from SinaShareClickListener2.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;

import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.VoidCallback;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaSendCallback implements VoidCallback {
	final SinaShareClickListener2 clickListener;

	SinaSendCallback(SinaShareClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onDone() {
		String topic = "#新兴视野#";

		Bitmap bitmap = StringUtils.getCachedBitmap(clickListener.share.anchorView) != null
				? StringUtils.getCachedBitmap(clickListener.share.anchorView) : null;
		// The literal 1 is passed through unchanged; a failure reaches UiPostCallback, which posts
		// a toast on the UI thread.
		WeiboHelper.shareToWeibo(clickListener.share.activity, 1, topic, bitmap,
				new UiPostCallback(clickListener.share, clickListener.share.activity));
	}
}
