/*
 * Runs a signed GET through PtApiRequester off the UI thread and hands a HashMap of results to a
 * ResultCallback on the UI thread. The request parameters come from the first execute() argument.
 * onPreExecute can show a waiting tip, doInBackground builds the map, and onPostExecute dismisses
 * the loading view before calling the callback. The errorcode entry tells outcomes apart: 444 for
 * response code 20, 889 for 22, 888 for any other code, and no entry at all for 600.
 */
package com.alvator.xxsy.utils;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSONObjectAsyncTasker extends AsyncTask {
	private String[] keys = null;
	private BaseActivity activity;
	private String url;
	private ResultCallback callback;
	private boolean showLoading;
	private int taskType;

	public JSONObjectAsyncTasker(BaseActivity activity, String url,
			ResultCallback callback, boolean showLoading) {
		super();
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showLoading = showLoading;
		this.taskType = 1;
	}

	@SuppressWarnings("unchecked")
	private HashMap requestServer(HashMap... params) {
		ApiResponse result = PtApiRequester.getSigned(activity, url, params[0]);
		HashMap result2 = new HashMap();
		String resultLog = "result.getResultCode = " + result.code;
		if (result.code == 20) {
			JSONObject json = result.json;
			// With keys null, the whole "data" object is stored under "data"; otherwise each key
			// is read from the top-level JSON, and the loop stops early if json is null.
			if (this.keys != null) {
				for (int i = 0; i < this.keys.length && json != null; i++) {
					result2.put(keys[i], JsonUtils.getValue(json, this.keys[i]));
				}
			} else {
				result2.put("data", JsonUtils.getJsonObject(json, "data"));
			}
			// The message fields are read in their own try block, so a malformed message object
			// loses only the entries from the failing read onward, and errorcode 444 is still set.
			try {
				result2.put("msgtxt", String.valueOf(JsonUtils.getText(result.json)));
				result2.put("msgcode", String.valueOf(JsonUtils.getCode(result.json)));
				result2.put("moduleFlag", JsonUtils.getString(JsonUtils.getMsgObject(result.json), "moduleFlag"));
				result2.put("typeFlag", JsonUtils.getString(JsonUtils.getMsgObject(result.json), "typeFlag"));
			}catch (Exception e) {
				e.printStackTrace();
			}
			result2.put("errorcode", "444");
		} else if(result.code == 600){
			// 600 时不返回错误码
		} else if(result.code == 22){
			result2.put("errorcode", "889");
		}else {
			result2.put("errorcode", "888");
			this.activity.showMessage("无法连接到服务器，请检查网络设置！");
		}
		return result2;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestServer((HashMap) params[0]);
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
		// The tip is dismissed only when showLoading was set. The callback always receives the
		// map, even for code 600 when it carries no errorcode.
		if (this.showLoading) {
		    this.activity.dismissLoading();
		}
		this.callback.onResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (this.showLoading) {
		    activity.showTip("提示", "请稍候...");
		}
	}
}
