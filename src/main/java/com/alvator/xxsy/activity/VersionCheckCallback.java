package com.alvator.xxsy.activity;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

final class VersionCheckCallback implements ResultCallback {
	
	private final MainActivity activity;
	
	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		// Only msgcode "1" is acted on. Other replies leave the update marker as it is.
		if ((map != null) && (map.size() != 0) && ("1".equals(map.get("msgcode")))) {
			JSONObject inJson = (JSONObject) map.get("data");
			JSONObject versionJson = JsonUtils.getJsonObject(inJson, "version");
			String maxVersion = JsonUtils.getString(versionJson, "name");
			
			if (!StringUtils.isEmpty(maxVersion) && maxVersion.matches("\\d{1,9}")) {
				// A version name that is not an integer is ignored. It is compared with the installed
				// version code, and a greater value shows the update marker.
				if (Integer.parseInt(maxVersion) > StringUtils.getVersionCode(activity.getApplicationContext())) {
					if (activity.menuView != null) {
						activity.menuView.setUpdateVisibility(View.VISIBLE);
					}
				} else {
					if (activity.menuView != null) {
						activity.menuView.setUpdateVisibility(View.GONE);
					}
				}
			}
		}
	}
	
}
