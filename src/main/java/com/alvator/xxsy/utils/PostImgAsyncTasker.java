/*
 * Posts the ArrayList passed as the first execute() argument through PtApiRequester.postSigned in
 * the background and gives a HashMap of string results to a DataCallback. The constructor sets
 * showLoading to true, so onPreExecute shows a loading tip and onPostExecute dismisses it before
 * calling onData. For response code 20 the map holds the server's code and msgtxt, plus the data
 * text when the server code is 0 or 1. Any other response code is stored under "code" and a
 * connection message is shown.
 */
package com.alvator.xxsy.utils;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTasker extends AsyncTask {
	private boolean showLoading;
	private String[] keys;
	private DataCallback callback;
	private BaseActivity activity; 
	private String url;
	
	public PostImgAsyncTasker(BaseActivity activity, String url,
                              DataCallback callback) {
		super();
		showLoading = true;
		keys = null;
		this.activity = activity;
		this.url = url;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		ApiResponse result = PtApiRequester.postSigned(activity, url, (ArrayList) params[0]);
		HashMap result2 = new HashMap();
		if (result.code == 20) {
			// Server codes other than 0 and 1 show the server's own message text, but the code
			// still falls through so code and msgtxt are stored.
			if (JsonUtils.getCode(result.json) == 0
					|| JsonUtils.getCode(result.json) == 1) {
				JSONObject json = JsonUtils.getJsonObject(result.json, "data");
				if (keys != null) {
					for (int i = 0; i < keys.length; i++) {

						result2.put(keys[i],
								JsonUtils.getString(json, keys[i]));
					}
				} else {
					// keys is set to null in the constructor, so this branch stores the whole data
					// object as JSON text.
					result2.put("data", json.toString());
				}
			} else {
				activity.showMessage(JsonUtils.getText(result.json));
			}

			result2.put("code", String.valueOf(JsonUtils.getCode(result.json)));
			result2.put("msgtxt", String.valueOf(JsonUtils.getText(result.json)));
			// The aid entry is added only when url is the empty string and the server code is 2;
			// code 2 with a non-empty url leaves it out.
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

	/**
	 * 任务取消时触发
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * 正常结束时调用
	 */
	@Override
	protected void onPostExecute(Object result2) {
		HashMap result = (HashMap) result2;
		// dismissLoading is called every time, before the callback.
		activity.dismissLoading();
		callback.onData(result);
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.showTip("提示", "加载中...");
		}
	}

}
