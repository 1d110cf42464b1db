/*
 * Receives the change-ratio request result. When errorcode is "444" and data is non-empty, it
 * passes the changeRatioChat object as a JSON string to RankPanel.parseRankData.
 */
package com.alvator.xxsy.view.indexchart;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class RankResponseCallback implements ResultCallback {

	final RankPanel panel;

	RankResponseCallback(RankPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onResult(HashMap result) {
		try {
			if (result == null || result.size() == 0)
				return;
			// A missing errorcode throws here, and the exception is caught and logged below.
			if (!((String) result.get("errorcode")).equals("444"))
				return;
			JSONObject data = (JSONObject) result.get("data");
			if (data != null && data.length() != 0)
				panel.parseRankData(JsonUtils.getJsonObject(data,
						"changeRatioChat").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
