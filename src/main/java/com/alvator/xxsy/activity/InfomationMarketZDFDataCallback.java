/*
 * Handles the server reply for the market change-ratio list. A reply with errorcode "444" carries
 * gzip-compressed JSON under data.data; this is unpacked, the changeRatioChat.changeRatios array
 * is turned into a list of maps, and the list goes to the activity to replace or build its rows.
 * Every other outcome, including an exception, only ends the pull-to-refresh spinner.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

final class InfomationMarketZDFDataCallback implements ResultCallback {
	final InfomationMarketZDFActivity activity;
	/**
	 * True when the request came from a pull refresh, choosing updateList over initList.
	 */
	private final boolean refresh;

	InfomationMarketZDFDataCallback(InfomationMarketZDFActivity infomationMarketZDFActivity, boolean refresh) {
		activity = infomationMarketZDFActivity;
		this.refresh = refresh;
	}

	@Override
	public void onResult(HashMap hashmap) {
		try {
			if (hashmap != null && hashmap.size() != 0) {
				// A missing errorcode throws a NullPointerException here, and the catch turns it
				// into onRefreshComplete.
				if (((String) hashmap.get("errorcode")).equals("444")) {
					String s = GzipUtils
							.gunzip(JsonUtils.getString((JSONObject) hashmap.get("data"), "data"));
					if (StringUtils.isEmpty(s)) {
						activity.listView.onRefreshComplete();
						return;
					}
					List list = null;
					JSONObject jsonobject = new JSONObject(s);
					// An empty JSON object leaves list null, and that null is still handed to
					// updateList or initList.
					if (jsonobject.length() != 0)
						list = JsonMapListBuilder
								.toMapList(
										new String[] { "st_code", "latest_price", "st_name", "net_change_ratio" },
										new String[] { "st_code", "latest_price", "st_name", "net_change_ratio" },
										JsonUtils.getJsonArray(
												JsonUtils.getJsonObject(jsonobject, "changeRatioChat"), "changeRatios"));
					if (refresh) {
						InfomationMarketZDFActivity.updateList(activity, list);
					} else {
						InfomationMarketZDFActivity.initList(activity, list);
					}
				} else {
					activity.listView.onRefreshComplete();
				}
			} else {
				activity.listView.onRefreshComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.listView.onRefreshComplete();
		}
	}

}
