/*
 * Sends the ArrayList given as the first execute() argument through
 * AndroidApiRequester.postSignedAndroid in the background and gives the resulting HashMap to a
 * DataCallback. The map follows the same rules as PostImgAsyncTasker: code and msgtxt for response
 * code 20, data for server codes 0 and 1, aid for code 2 with an empty url. No loading tip is
 * shown beforehand, yet dismissLoading is still called before onData.
 */
package com.alvator.xxsy.utils;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTaskerForHttps extends AsyncTask {
	/**
	 * Never assigned, so it stays null and the "data" branch is always taken.
	 */
	private String[] keys;
	private BaseActivity activity;
	private String url;
	private DataCallback callback;

	public PostImgAsyncTaskerForHttps(BaseActivity activity, String url, DataCallback callback) {
		super();
		this.activity = activity;
		this.url = url;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {

		ApiResponse result = AndroidApiRequester.postSignedAndroid(activity, url,
				(ArrayList) params[0]);
		HashMap result2 = new HashMap();
		if (result.code == 20) {
			// For server codes 0 and 1 the data object's JSON text is stored; any other server
			// code shows the server's message text instead.
			if (JsonUtils.getCode(result.json) == 0 || JsonUtils.getCode(result.json) == 1) {
				JSONObject json = JsonUtils.getJsonObject(result.json, "data");
				if (keys != null) {
					for (int i = 0; i < keys.length; i++) {
						result2.put(keys[i], JsonUtils.getString(json, keys[i]));
					}
				} else {
					result2.put("data", json.toString());
				}
			} else {
				activity.showMessage(JsonUtils.getText(result.json));
			}
			result2.put("code", String.valueOf(JsonUtils.getCode(result.json)));
			result2.put("msgtxt", String.valueOf(JsonUtils.getText(result.json)));
			// The aid entry is added only when url is the empty string and the server code is 2.
			if (url.equals("") && JsonUtils.getCode(result.json) == 2) {
				JSONObject json2 = JsonUtils.getJsonObject(result.json, "data");
				result2.put("aid", String.valueOf(JsonUtils.getString(json2, "aid")));
			}

		} else {
			result2.put("code", result.code + "");
			activity.showMessage("无法连接到服务器，请检查网络设置！");
		}
		return result2;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result2) {
		HashMap result = (HashMap) result2;
		activity.dismissLoading();
		callback.onData(result);

	}

	@Override
	protected void onPreExecute() {
	}

}
