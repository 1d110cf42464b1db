// Stand-in for the Sina Weibo SDK's UsersAPI: show(uid) answers (on the main thread) with the user JSON
// the app reads (idstr, name, avatar_large), made from the uid; nothing leaves the machine.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
	public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {}

	public void show(long uid, RequestListener listener) {
		String json = "{\"id\":" + uid + ",\"idstr\":\"" + uid + "\",\"name\":\"微博用户" + uid + "\",\"avatar_large\":\"\"}";
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
	}
}
