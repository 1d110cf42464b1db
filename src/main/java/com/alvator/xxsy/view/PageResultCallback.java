/*
 * Callback for a WebTabPage page request. When errorcode is "444" it hides the title layout and
 * loads the returned data url. It clears loaded first, so PageWebViewClient will parse that page's
 * title. Any other code shows the title layout, and a null or empty result changes nothing.
 */
package com.alvator.xxsy.view;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class PageResultCallback implements ResultCallback {
	final WebTabPage panel;

	PageResultCallback(WebTabPage owner){
		this.panel = owner;
	}

	@Override
	public final void onResult(HashMap result){
		if (result != null && result.size() != 0) {
			if (((String) result.get("errorcode")).equals("444")) {
				this.panel.titleLayout.setVisibility(View.GONE);
				JSONObject data = (JSONObject) result.get("data");
				if ((data != null) && (data.length() != 0)) {
					String msg2 = "url = "+JsonUtils.getString(data, "url");
					this.panel.loaded = false;
					this.panel.loadUrl(JsonUtils.getString(data, "url"));
				}
			} else {
				this.panel.titleLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
