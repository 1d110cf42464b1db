// Stand-in for the Sina Weibo SDK's WeiboShareSDK: its IWeiboShareAPI acts as an installed Weibo app that
// shares each request and answers (on the main thread) the handler last given to handleWeiboResponse with
// errCode 0; no answer ever rides in an intent, so handleWeiboResponse finds none. Nothing leaves the machine.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			private IWeiboHandler.Response handler;

			public boolean registerApp() { return true; }

			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				this.handler = handler;
				return false;
			}

			public boolean isWeiboAppSupportAPI() { return true; }

			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				IWeiboHandler.Response h = handler;
				if (h != null) new Handler(Looper.getMainLooper()).post(() -> h.onResponse(new BaseResponse()));
				return true;
			}
		};
	}
}
