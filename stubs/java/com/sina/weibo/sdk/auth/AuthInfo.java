// Stand-in for the Sina Weibo SDK's AuthInfo: the app key a sign-in is asked for.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
	private final String appKey;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) { this.appKey = appKey; }

	public String getAppKey() { return appKey; }
}
