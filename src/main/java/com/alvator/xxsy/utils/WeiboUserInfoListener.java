/*
 * Handles the Weibo user profile response requested after login. It reads idstr, name and
 * avatar_large from the JSON, passes them to the ApiCallback as a map, and then saves them with
 * flag 2 in the muzhong preferences. If the response is not valid JSON, the exception is only
 * printed, so neither the callback nor the save happens.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvator.xxsy.activity.BaseActivity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboUserInfoListener implements RequestListener {
    final WeiboLoginListener loginListener;
    private final ApiCallback callback;
    private final BaseActivity activity;

    WeiboUserInfoListener(WeiboLoginListener loginListener, ApiCallback callback, BaseActivity activity) {
    	this.loginListener = loginListener;
    	this.callback = callback;
    	this.activity = activity;
    }

    public final void onComplete(String response) {
    	try {
    		JSONObject json = new JSONObject(response);
    		String jsonMessage = "json = " + json.toString();
    		String idstr= JsonUtils.getString(json,"idstr");
    		String name = JsonUtils.getString(json,"name");
    		String avatar_large = JsonUtils.getString(json,"avatar_large");
    		HashMap<String, String> data=new HashMap<String, String>();
    		data.put("id", idstr);
    		data.put("name", name);
    		// The account value is built from idstr; for example, idstr 12345 gives a profile
    		// address ending in /u/12345.
    		data.put("account", "http://www.weibo.com/u/"+idstr);
    		data.put("url", avatar_large);
    		// The callback runs before the preferences are written, so onResult cannot yet read
    		// the new values from muzhong.
    		if (this.callback != null) {
    			this.callback.onResult(data);
    		}
    		SharedPreferences preferences = this.activity.getSharedPreferences("muzhong",
    				Context.MODE_APPEND);
    		SharedPreferences.Editor editor = preferences.edit();
    		editor.putString("userId", idstr);
    		editor.putString("username", name);
    		editor.putString("userUrl", avatar_large);
    		editor.putString("flag", "2");
    		editor.commit();
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    }

    /**
     * SDK errors during the profile request are ignored, so the callback is not invoked.
     */
    public final void onWeiboException(WeiboException e) {
    }
}
