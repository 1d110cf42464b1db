/*
 * Step after the post-login image share: posts to Weibo through WeiboHelper.shareToWeibo with the
 * topic tag and the cached anchor bitmap. Failures are reported through UiPostCallback.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;

import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.VoidCallback;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaRetryCallback2 implements VoidCallback {
	final SinaAuthCallback authCallback;

	SinaRetryCallback2(SinaAuthCallback authCallback) {
		this.authCallback = authCallback;
	}

	@Override
	@SuppressWarnings("static-access")
	public final void onDone() {
		String topic = "#新兴视野#";

		// Yields the cached bitmap or null; nothing is captured here, so shareToWeibo can receive
		// null.
		Bitmap bitmap = StringUtils.getCachedBitmap(authCallback.clickListener.share.anchorView) != null
				? StringUtils.getCachedBitmap(authCallback.clickListener.share.anchorView) : null;

		WeiboHelper.shareToWeibo(authCallback.clickListener.share.activity, 1, topic,
				 bitmap, new UiPostCallback(
						authCallback.clickListener.share, authCallback.clickListener.share.activity));
	}
}
