/*
 * Starts WeChat login on click. If the WeChat app is missing it shows a message asking the user to
 * install it; otherwise it sends a SendAuth request with user-info scope through activity.wxApi.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.utils.AppManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;

final class WeChatLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	WeChatLoginClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.wxApi.isWXAppInstalled()) {
			activity.showMessage("未安装微信客户端，请安装后登陆");
		} else {
			LoginActivity.enableHint(activity);
			AppManager.setLoginFlag(true);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo";
			activity.wxApi.sendReq(req);
		}

	}
}
