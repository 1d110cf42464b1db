/*
 * Weibo button handler. With a stored access token that is still valid, it captures the anchor
 * image and sends it through SinaSendMsgUtil, with SinaSendCallback as the next step. Otherwise it
 * starts Weibo login with SinaAuthCallback, which performs the share once authorization succeeds.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;
import android.view.View;

import com.alvator.xxsy.utils.AccessTokenKeeper;
import com.alvator.xxsy.utils.SinaSendMsgUtil;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaShareClickListener2 implements View.OnClickListener {
	final ShareDialog2 share;

	SinaShareClickListener2(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		if (AccessTokenKeeper.loadAccessToken(share.activity) != null
				&& AccessTokenKeeper.loadAccessToken(share.activity)
						.isSessionValid()) {
			SinaSendMsgUtil msgUtil = new SinaSendMsgUtil(share.activity);

			// 先判断是否有缓存的图片截图
			Bitmap image = StringUtils.getCachedBitmap(share.anchorView);
			if (null == image) {
				image = StringUtils.captureView(share.activity, share.anchorView);
			}
			String content = "#新兴视野#" + share.shareText;
			msgUtil.shareImage(new SinaSendCallback(this), image);
			if (image != null) {
				// Recycled as soon as shareImage returns.
				image.recycle();
			}
		} else {
			// 授权无效时先进行微博授权
			WeiboHelper.login(share.activity, new SinaAuthCallback(this));
		}
		// Runs on both branches, so the dialog closes even while login is still pending.
		share.dialog.dismiss();

	}

}
