/*
 * WeChat chat button handler. It gets the anchor bitmap, cached or captured, and if WeChat is
 * installed sends it as an image message with a 150x150 PNG thumbnail to the chat scene. If WeChat
 * is missing, it shows a message asking the user to install it. The dialog closes whenever a
 * bitmap exists; without one nothing happens.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.WeChatShareHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

final class WeChatSessionClickListener implements View.OnClickListener {
	final ShareDialog2 share;

	WeChatSessionClickListener(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		Bitmap bitmap2 = StringUtils.getCachedBitmap(share.anchorView);
		if (null == bitmap2) {
			bitmap2 = StringUtils.captureView(share.activity, share.anchorView);
		}
		if (bitmap2 != null) {
			WeChatShareHelper helper = new WeChatShareHelper(share.activity);
			if (helper.api.isWXAppInstalled()) {
				WXImageObject imgObj = new WXImageObject(bitmap2);
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.thumbData = WeChatShareHelper
						.toPngBytesRecycling(Bitmap.createScaledBitmap(bitmap2, 150, 150, true), true);
				Req req = new Req();
				// Transaction id is "img" with a timestamp appended by the helper.
				req.transaction = WeChatShareHelper.appendTimestamp("img");
				req.message = msg;
				req.scene = Req.WXSceneSession;
				helper.api.sendReq(req);
			} else {
				helper.activity.showMessage("您没有安装微信或者版本过低,请您安装微信后分享");
			}
			share.dialog.dismiss();
		}
		if (bitmap2 != null) {
			// Recycled after sendReq returns, on both the installed and the not-installed branch.
			bitmap2.recycle();
		}
	}
}
