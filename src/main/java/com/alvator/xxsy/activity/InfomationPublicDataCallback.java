/*
 * Handles paged replies for the announcement list. A reply with errorcode "444" holds
 * gzip-compressed JSON. Its notic.content array becomes a list of maps that replaces the list,
 * extends it or starts it, depending on the refresh flag and activity.idFlag. notic.cookie is then
 * kept in idFlag, where it decides append versus init for the next reply. Other error codes and
 * exceptions only end the refresh.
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

final class InfomationPublicDataCallback implements ResultCallback {
	final InfomationPublicActivity activity;
	/**
	 * True for a pull-down refresh, which InfomationPublicRefreshListener pairs with clearing
	 * idFlag.
	 */
	private final boolean refresh;

	InfomationPublicDataCallback(InfomationPublicActivity infomationPublicActivity, boolean refresh) {
		activity = infomationPublicActivity;
		this.refresh = refresh;
	}

	@Override
	public void onResult(HashMap hashmap) {
		try {
			if (hashmap != null && hashmap.size() != 0) {
				if (((String) hashmap.get("errorcode")).equals("444")) {
					String s = GzipUtils
							.gunzip(JsonUtils.getString((JSONObject) hashmap.get("data"), "data"));
					if (StringUtils.isEmpty(s)) {
						activity.listView.onRefreshComplete();
						return;
					}
					List list = null;
					JSONObject jsonobject = new JSONObject(s);
					// An empty object still reaches the activity with a null list: it is appended
					// when a cookie from an earlier page exists and initialised otherwise, and the
					// method returns before idFlag is touched.
					if (jsonobject.length() == 0) {
						if (!StringUtils.isEmpty(activity.idFlag)) {
							InfomationPublicActivity.appendList(activity,
									list);
						} else {
							InfomationPublicActivity.initList(activity,
									list);
						}
						return;
					}
					JSONObject jsonobject1 = JsonUtils.getJsonObject(jsonobject,
							"notic");
					if (jsonobject1 != null && jsonobject1.length() != 0)
						list = JsonMapListBuilder
								.toMapList(
										new String[] { "news_id", "publish_time",
												"news_related_stock", "news_summary", "news_title" },
										new String[] { "news_id", "publish_time", "news_related_stock",
												"news_summary", "news_title" },
										JsonUtils.getJsonArray(jsonobject1,
												"content"));
					// refresh takes precedence; otherwise a non-empty idFlag appends and an empty
					// one initialises. Example: pull-down clears idFlag and passes refresh true,
					// so updateList runs; a later pull-up after a reply that carried a cookie
					// appends.
					if (refresh) {
						InfomationPublicActivity.updateList(activity,
								list);
					} else if (!StringUtils.isEmpty(activity.idFlag)) {
						InfomationPublicActivity.appendList(activity,
								list);
					} else {
						InfomationPublicActivity.initList(activity,
								list);
					}
					// The cookie is saved after the list update, so the choice above used the
					// previous page's cookie; a reply without one keeps the old idFlag.
					JSONObject cookie = jsonobject1 == null ? null
							: JsonUtils.getJsonObject(jsonobject1, "cookie");
					if (cookie != null)
						activity.idFlag = cookie.toString();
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
