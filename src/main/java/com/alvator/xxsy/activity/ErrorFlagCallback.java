/*
 * Checks a server flag for the main screen. In the 444 errorcode branch it reads flag from the
 * data object, and a value of "0" resets the app state through AppManager. Any exception is only
 * logged.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class ErrorFlagCallback implements ResultCallback {
	
	private final MainActivity activity;
	
	ErrorFlagCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		try {
			if ((map != null) && (map.size() != 0) && "444".equals(map.get("errorcode"))) {
				JSONObject dataJson = (JSONObject) map.get("data");
				String errorFlag = JsonUtils.getString(dataJson, "flag");
				if ("0".equals(errorFlag)) {
					AppManager.resetState();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
