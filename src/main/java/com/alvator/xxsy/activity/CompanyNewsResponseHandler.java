/*
 * Turns a company news reply into list rows and hands them to CompanyNewsActivity. The refresh
 * flag and the activity's flagId choose between refreshing, appending and a first show. Rows come
 * from the content array under companyNews, and each row keeps six same-named keys. After the list
 * is updated, flagId takes the reply's cookie, so the next call sees it as the paging marker.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class CompanyNewsResponseHandler implements ResultCallback {
	private final boolean refresh;
	final CompanyNewsActivity activity;

	CompanyNewsResponseHandler(CompanyNewsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onResult(HashMap map) {
		try {
			if (null == map || 0 == map.size()) {
				return;
			}
			String code = (String) map.get("errorcode");
			// Any errorcode other than "444" only ends the pull-to-refresh animation. An empty or
			// null map returns earlier without ending it.
			if (!code.equals("444")) {
				activity.newsListView.onRefreshComplete();
				return;
			}

			JSONObject data = (JSONObject) map.get("data");
			// An empty data object still reaches the activity, as showNews(null), after the
			// spinner stops.
			if (null == data || 0 == data.length()) {
				activity.newsListView.onRefreshComplete();
				activity.showNews(null);
				return;
			}

			JSONObject secRreport = JsonUtils.getJsonObject(data, "companyNews");
			List contents = null;

			if (null != secRreport && 0 != secRreport.length()) {
				contents = JsonMapListBuilder.toMapList(new String[] { "news_id", "publish_time", "news_summary", "news_related_stock", "news_title", "publish_org" }, new String[] {
						"news_id", "publish_time", "news_summary", "news_related_stock", "news_title", "publish_org" }, JsonUtils.getJsonArray(secRreport, "content"));
			}

			if (refresh) {
				activity.refreshNews(contents);
			} else {
				// flagId "0" means no page is held yet, so rows replace the list. Any other value
				// means rows are added after the existing ones.
				if (!"0".equals(activity.flagId)) {
					activity.appendNews(contents);
				} else {
					activity.showNews(contents);
				}
			}
			// flagId is advanced only after it has chosen the branch above, so that choice sees
			// the value from the previous reply.
			activity.flagId = JsonUtils.getString(secRreport, "cookie");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
