/*
 * Converts a research report reply into list rows for CompanyReportActivity. Rows come from the
 * content array under secRreport, with five same-named keys each. The refresh flag selects
 * onReportsRefreshed. Otherwise flagId "0" shows the rows as a first page, and any other value
 * appends them. After a successful pass, flagId takes the reply's cookie.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class CompanyReportResponseHandler implements ResultCallback {
	private final boolean refresh;
	final CompanyReportActivity activity;

	CompanyReportResponseHandler(CompanyReportActivity activity, boolean refresh) {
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
			// Any errorcode other than "444" just ends the refresh animation.
			if (!code.equals("444")) {
				activity.refreshListView.onRefreshComplete();
				return;
			}

			JSONObject data = (JSONObject) map.get("data");
			// Empty data clears the shown reports with null after ending the spinner.
			if (null == data || 0 == data.length()) {
				activity.refreshListView.onRefreshComplete();
				CompanyReportActivity.showReports(activity, null);
				return;
			}

			JSONObject secRreport = JsonUtils.getJsonObject(data, "secRreport");
			List contents = null;

			if (null != secRreport && 0 != secRreport.length()) {
				contents = JsonMapListBuilder.toMapList(new String[] { "yb_title", "yb_id", "publish_time", "publish_org", "researcher" }, new String[] { "yb_title", "yb_id",
						"publish_time", "publish_org", "researcher" }, JsonUtils.getJsonArray(secRreport, "content"));
			}

			if (refresh) {
				CompanyReportActivity.onReportsRefreshed(activity, contents);
			} else {
				if (!"0".equals(activity.flagId)) {
					CompanyReportActivity.onMoreReportsLoaded(activity, contents);
				} else {
					CompanyReportActivity.showReports(activity, contents);
				}
			}
			// Set after the branch above has used the old flagId, so the next pull-up continues
			// from this reply.
			activity.flagId = JsonUtils.getString(secRreport, "cookie");
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the spinner is stopped here too, so a failed parse does not leave
			// the list refreshing.
			activity.refreshListView.onRefreshComplete();
		}
	}
}
