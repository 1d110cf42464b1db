/*
 * Bundles a Weibo token, set by the constructor, with a Context that the caller assigns
 * afterwards.
 */
package com.alvator.xxsy.utils;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public final class WeiboSessionHolder {
	Context context;
	Oauth2AccessToken token;

	public WeiboSessionHolder(Oauth2AccessToken token) {
		this.token = token;
	}
}
