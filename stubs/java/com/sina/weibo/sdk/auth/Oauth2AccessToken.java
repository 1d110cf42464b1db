// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: uid, token and expiry time (ms) of a sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private String uid = "", token = "";
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.setUid(values.getString("uid", ""));
		t.setToken(values.getString("access_token", ""));
		t.setExpiresTime(System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000);
		return t;
	}

	public boolean isSessionValid() { return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime; }

	public String getUid() { return uid; }

	public void setUid(String uid) { this.uid = uid; }

	public String getToken() { return token; }

	public void setToken(String token) { this.token = token; }

	public long getExpiresTime() { return expiresTime; }

	public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }
}
