/*
 * Callback passed to WeiboHelper.login when there is no valid Weibo token. It repeats the image
 * share that SinaShareClickListener2 does for an authorized user, but chains SinaRetryCallback2 as
 * the next step. The resp map is not read.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;

import com.alvator.xxsy.utils.ApiCallback;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.SinaSendMsgUtil;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

final class SinaAuthCallback implements ApiCallback {
	final SinaShareClickListener2 clickListener;

	SinaAuthCallback(SinaShareClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onResult(HashMap resp) {
		SinaSendMsgUtil msgUtil = new SinaSendMsgUtil(clickListener.share.activity);

		// 先判断是否有缓存的图片截图
		Bitmap image = StringUtils.getCachedBitmap(clickListener.share.anchorView);
		if (image != null) {
			// Only a cached bitmap is written to a file here; a freshly captured one is not.
			StringUtils.saveBitmap(image);
		} else {
			image = StringUtils.captureView(clickListener.share.activity, clickListener.share.anchorView);
		}
		String content = "#新兴视野#" + clickListener.share.shareText;
		msgUtil.shareImage(new SinaRetryCallback2(this), image);

		if (image != null) {
			// Recycled as soon as shareImage returns, whether the image came from the cache or a
			// capture.
			image.recycle();
		}
	}
}
