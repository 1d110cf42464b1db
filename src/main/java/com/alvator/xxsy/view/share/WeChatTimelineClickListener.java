/*
 * WeChat Moments button handler. It gets the bitmap the same way as the chat handler, then checks
 * the installed WeChat's supported API level against TIMELINE_SUPPORTED_SDK_INT. If the level is
 * high enough, it sends the image with a 150x150 thumbnail to the timeline scene.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.WeChatShareHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

final class WeChatTimelineClickListener implements View.OnClickListener {
	final ShareDialog2 share;

	WeChatTimelineClickListener(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		Bitmap bitmap = StringUtils.getCachedBitmap(share.anchorView);
		if (null == bitmap) {
			bitmap = StringUtils.captureView(share.activity, share.anchorView);
		}
		if (bitmap != null) {
			WeChatShareHelper helper = new WeChatShareHelper(share.activity);
			// Any level below the Moments threshold gets the same install-or-upgrade message.
			if (helper.api
					.getWXAppSupportAPI() < com.tencent.mm.sdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {

				helper.activity.showMessage("您没有安装微信或者版本过低,请您安装微信后分享");

			} else {
				WXImageObject imgObj = new WXImageObject(bitmap);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.thumbData = WeChatShareHelper
						.toPngBytesRecycling(Bitmap.createScaledBitmap(bitmap, 150, 150, true), false);
				Req req = new Req();
				req.transaction = WeChatShareHelper.appendTimestamp("img");
				req.message = msg;
				req.scene = Req.WXSceneTimeline;
				helper.api.sendReq(req);
			}
			// Dismissed on both branches once a bitmap exists; without a bitmap the dialog stays
			// open.
			share.dialog.dismiss();
		}
		if (bitmap != null) {
			// Recycled after sendReq returns, whichever branch ran.
			bitmap.recycle();
		}
	}
}
