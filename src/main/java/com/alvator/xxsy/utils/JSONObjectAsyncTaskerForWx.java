/*
 * Sends a plain GET through SimpleGetRequester in the background, using the first execute()
 * argument as the parameter map, and returns a HashMap to a ResultCallback. For response code 20
 * the whole JSON text is stored under "data" with errorcode 444. Any other code gets errorcode 888
 * and a connection-failure message.
 */
package com.alvator.xxsy.utils;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSONObjectAsyncTaskerForWx extends AsyncTask {
	private String[] keys = null;
	private BaseActivity activity;
	private String url;
	private ResultCallback callback;
	private boolean showLoading;
	private int taskType;

	public JSONObjectAsyncTaskerForWx(BaseActivity activity, String url,
                                      ResultCallback callback) {
		super();
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		// showLoading is fixed to false in the only constructor, so neither the waiting tip nor
		// dismissLoading runs.
		this.showLoading = false;
		this.taskType = 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... arg) {
		HashMap[] params = { (HashMap) arg[0] };

		ApiResponse result = SimpleGetRequester.getWithParams(activity, url,
                params[0]);
		HashMap result2 = new HashMap();
		if (result.code == 20) {

			JSONObject json = result.json;
			if (this.keys != null) {
				for (int i = 0; i < keys.length && json != null; i++) {
					result2.put(keys[i], JsonUtils.getValue(json, keys[i]));
				}
			} else {
				result2.put("data", json.toString());
			}
			result2.put("errorcode", "444");
		} else {
			result2.put("errorcode", "888");
			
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
	protected void onPostExecute(Object result) {
		HashMap result2 = (HashMap) result;

		// The callback runs before any loading dismissal, the opposite order to
		// JSONObjectAsyncTasker.
		callback.onResult(result2);

		if (showLoading) {
			activity.dismissLoading();
		}
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.showTip("提示", "请稍候...");
		}
	}
};
