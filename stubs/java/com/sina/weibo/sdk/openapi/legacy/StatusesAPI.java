// Stand-in for the Sina Weibo SDK's legacy StatusesAPI: a post (text, or text and picture) is answered
// (on the main thread) with the new status as JSON; nothing leaves the machine.
package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

public class StatusesAPI {
	public StatusesAPI(Context context, String appKey, Oauth2AccessToken token) {}

	public void update(String content, String lat, String lon, RequestListener listener) {
		String json = "{\"idstr\":\"" + System.currentTimeMillis() + "\",\"text\":" + JSONObject.quote(content) + "}";
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
	}

	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		update(content, lat, lon, listener);
	}
}
