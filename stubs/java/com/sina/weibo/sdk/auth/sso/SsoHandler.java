// Stand-in for the Sina Weibo SDK's SsoHandler: acts as the installed Weibo app agreeing to sign in. The
// listener gets (on the main thread) a test identity made from the app key: uid, access_token, expires_in.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) { this.authInfo = authInfo; }

	public void authorize(WeiboAuthListener listener) {
		String uid = String.valueOf(authInfo.getAppKey().hashCode() & 0x7fffffffL);
		Bundle values = new Bundle();
		values.putString("uid", uid);
		values.putString("access_token", "token-" + uid);
		values.putString("expires_in", "86400");
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
	}

	/** The stand-in answers in authorize, so no activity result comes back. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {}
}
