// Stand-in for the WeChat SDK's WXAPIFactory: its IWXAPI acts as an installed WeChat that agrees to each
// request: sendReq starts the app's <package>.wxapi.WXEntryActivity, whose handleIntent hands its handler a
// BaseResp with errCode 0 (for sign-in a SendAuth.Resp with code "wx-<appId>"); nothing leaves the machine.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.Build;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) { return true; }

			public boolean isWXAppInstalled() { return true; }

			public int getWXAppSupportAPI() { return Build.TIMELINE_SUPPORTED_SDK_INT; }

			public boolean sendReq(BaseReq req) {
				Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("_wxapi_baseresp_transaction", req.transaction);
				if (req instanceof SendAuth.Req) intent.putExtra("_wxapi_sendauth_resp_token", "wx-" + appId);
				context.startActivity(intent);
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("_wxapi_baseresp_transaction")) return false;
				String code = intent.getStringExtra("_wxapi_sendauth_resp_token");
				BaseResp resp = new BaseResp();
				if (code != null) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = code;
					resp = auth;
				}
				handler.onResp(resp);
				return true;
			}
		};
	}
}
