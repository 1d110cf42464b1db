/*
 * Handles a WeChat SDK response through two chained async requests. The authorization code is
 * exchanged for an access token and openid, those fetch the user profile, and the profile drives a
 * login on each LoginActivity found in the activity stack. A non-zero error code, a non-auth
 * response or a token reply that fails to parse finishes the activity. After the profile step, it
 * finishes whether or not that step succeeded.
 */
package com.alvator.xxsy.wxapi;

import android.os.Bundle;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.LoginActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.JSONObjectAsyncTaskerForWx;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.ServerUrls;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 微信回调页：授权码换取access_token和用户信息后，以微信账号登录
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent passes the incoming intent to the SDK, which calls back into this handler.
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// An errCode of 0 means success. Any other code, such as a user cancel, ends the flow
		// here.
		if (resp.errCode != 0) {
			finish();
		} else if (resp instanceof SendAuth.Resp) {
			new JSONObjectAsyncTaskerForWx(this, ServerUrls.weChatAccessTokenUrl, new ResultCallback() {
				@Override
				public void onResult(HashMap map) {
					try {
						JSONObject json = new JSONObject((String) map.get("data"));
						new JSONObjectAsyncTaskerForWx(WXEntryActivity.this, ServerUrls.weChatUserInfoUrl, new UserInfoCallback())
								.execute(RequestParamUtils.toHashMap(new String[] { "access_token", "openid" },
										new String[] { json.getString("access_token"), json.getString("openid") }));
					} catch (Exception e) {
						e.printStackTrace();
						finish();
					}
				}
			}).execute(RequestParamUtils.toHashMap(new String[] { "appid", "secret", "code", "grant_type" },
					new String[] { "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", ((SendAuth.Resp) resp).code, "authorization_code" }));
		} else {
			finish();
		}
	}

	// 用户信息：头像地址、昵称交给登录页，openid作账号登录
	final class UserInfoCallback implements ResultCallback {
		@Override
		public void onResult(HashMap map) {
			try {
				JSONObject json = new JSONObject((String) map.get("data"));
				// Calls login for each LoginActivity on the stack, with openid as the account and
				// the constant "wx" as the third argument.
				for (Object o : AppManager.getActivityStack()) {
					if (o instanceof LoginActivity) {
						LoginActivity login = (LoginActivity) o;
						login.userName = json.getString("headimgurl");
						login.password = json.getString("nickname");
						LoginActivity.login(login, json.getString("openid"), "YOUR_SOCIAL_LOGIN_PASSWORD", "wx", "");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		}
	}
}
