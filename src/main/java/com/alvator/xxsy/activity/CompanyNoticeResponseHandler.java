/*
 * Parses a company notice reply into rows and passes them to CompanyNoticeActivity. Rows come from
 * the content array under notic, with five same-named keys each. The refresh flag selects
 * onNoticesRefreshed. Otherwise a non-empty idFlag routes rows to onMoreNoticesLoaded, and an
 * empty one routes them to showNotices. idFlag then takes the reply's cookie.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

final class CompanyNoticeResponseHandler implements ResultCallback {
	private final boolean refresh;
	final CompanyNoticeActivity activity;

	CompanyNoticeResponseHandler(CompanyNoticeActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onResult(HashMap map) {
		if (null == map || 0 == map.size()) {
			return;
		}
		String code = (String) map.get("errorcode");
		// Any errorcode but "444" only ends the refresh animation. An empty map returns before
		// that.
		if (!code.equals("444")) {
			activity.refreshListView.onRefreshComplete();
			return;
		}
		JSONObject data = (JSONObject) map.get("data");
		// With empty data the activity is still told, with null rows. The idFlag test picks
		// between the more and first-show paths, and the refresh path is never taken here.
		if (null == data || 0 == data.length()) {
			activity.refreshListView.onRefreshComplete();
			if (!StringUtils.isEmpty(activity.idFlag)) {
				CompanyNoticeActivity.onMoreNoticesLoaded(activity, null);
			} else {
				CompanyNoticeActivity.showNotices(activity, null);
			}
		} else {
			List contents = null;
			JSONObject jsonObject = JsonUtils.getJsonObject(data, "notic");
			if (null != jsonObject && 0 != jsonObject.length()) {
				contents = JsonMapListBuilder.toMapList(new String[] { "st_code", "st_name", "title", "publish_date", "url" }, new String[] { "st_code", "st_name", "title",
						"publish_date", "url" }, JsonUtils.getJsonArray(JsonUtils.getJsonObject(data, "notic"), "content"));
			}
			if (refresh) {
				CompanyNoticeActivity.onNoticesRefreshed(activity, contents);
			} else {
				if (!StringUtils.isEmpty(activity.idFlag)) {
					CompanyNoticeActivity.onMoreNoticesLoaded(activity, contents);
				} else {
					CompanyNoticeActivity.showNotices(activity, contents);
				}
			}
			// Without a cookie, idFlag keeps its current value. The next pull-up then repeats the
			// same paging state.
			if (null != jsonObject && !jsonObject.isNull("cookie")) {
				activity.idFlag = jsonObject.opt("cookie").toString();
			}
		}
	}
}
