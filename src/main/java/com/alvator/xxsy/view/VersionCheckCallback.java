/*
 * Handles a version-check result for the sliding menu. With msgcode "1" it reads data.version's
 * name as a build number. If that exceeds the installed version code, it opens the version url
 * with an ACTION_VIEW intent; otherwise it reports that the app is current. Any other msgcode
 * shows the server's msgtxt, and a null or empty result does nothing.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.net.Uri;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class VersionCheckCallback implements ResultCallback {
	final SlidingMenuPanel panel;
	
	VersionCheckCallback(SlidingMenuPanel owner) {
		this.panel = owner;
	}

	@Override
	public final void onResult(HashMap result){
		JSONObject versionJson;
		String url;
		String latestVersion;
		if (result != null && result.size() != 0) {
			if ("1".equals((String) result.get("msgcode"))) {
				versionJson = JsonUtils.getJsonObject((JSONObject) result.get("data"), "version");
				url = JsonUtils.getString(versionJson, "url");
				latestVersion = JsonUtils.getString(versionJson, "name");
				// The name must be one to nine digits, so parseInt cannot overflow. For example
				// "42" is compared, while "1.2" or a ten-digit value is skipped with no message.
				if (!StringUtils.isEmpty(latestVersion) && latestVersion.matches("\\d{1,9}")){
		            if (Integer.parseInt(latestVersion)> StringUtils.getVersionCode(this.panel.activity.getApplicationContext())) {
					  // A newer version whose url is empty or not http or https produces no action
					  // and no message.
					  if(!StringUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))){
						  Uri uri = Uri.parse(url);
						  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						  this.panel.activity.startActivity(intent);
					  }
		            } else {
		              this.panel.activity.showMessage(this.panel.activity.getResources().getString(R.string.version_is_latest));
		            }
		        }
			} else {
				this.panel.activity.showMessage((String) result.get("msgtxt"));
			}
		}
	}
}
