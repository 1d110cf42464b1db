/*
 * Rebuilds a Weibo OAuth2 access token from the "com_weibo_sdk_android" SharedPreferences file,
 * reading the uid, access_token and expires_in keys.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 从 SharedPreferences 读取微博授权信息。
 * 
 * @see {@link Oauth2AccessToken}
 */
public final class AccessTokenKeeper {
	public static Oauth2AccessToken loadAccessToken(Context context) {
		Oauth2AccessToken token;
		// A null context yields null instead of a token. Missing keys yield an empty uid, an empty
		// token and an expiry of 0.
		if (context == null) {
			token = null;
		} else {
			token = new Oauth2AccessToken();
			final SharedPreferences preferences = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			token.setUid(preferences.getString("uid", ""));
			token.setToken(preferences.getString("access_token", ""));
			token.setExpiresTime(preferences.getLong("expires_in", 0L));
		}
		return token;
	}
}
