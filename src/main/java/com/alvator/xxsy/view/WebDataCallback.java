/*
 * Handles the WebPanel's page request result. Errorcode "444" hides the error layout, clears
 * errorShown and loads the returned data url. Any other code shows the error layout. A null or
 * empty result, or missing data, leaves the screen as it is.
 */
package com.alvator.xxsy.view;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class WebDataCallback implements ResultCallback {
	final WebPanel panel;

	WebDataCallback(WebPanel owner) {
		this.panel = owner;
	}

	@Override
	public final void onResult(HashMap result){
		// Exceptions such as a missing errorcode are caught and printed, leaving the views
		// unchanged.
		try {
			if ((result != null) && (result.size() != 0)) {
				if (((String) result.get("errorcode"))
						.equals("444")) {
					this.panel.errorLayout
							.setVisibility(View.GONE);
					JSONObject data = (JSONObject) result
							.get("data");
					if ((data == null)
							|| (data.length() == 0))
						return;
					this.panel.errorShown = false;
					this.panel.loadPage(JsonUtils.getString(
							data, "url"));
					return;
				}
				this.panel.errorLayout.setVisibility(View.VISIBLE);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
