/*
 * Pull-to-refresh listener for the report list. Pulling down resets paging and reloads with
 * refresh=true. Pulling up reloads with refresh=false, keeping the current flagId.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CompanyReportRefreshListener implements OnRefreshListener2 {
	final CompanyReportActivity activity;

	CompanyReportRefreshListener(CompanyReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// "0" is the value CompanyReportResponseHandler reads as no page loaded yet.
		activity.flagId = "0";
		CompanyReportActivity.reloadReports(activity, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		CompanyReportActivity.reloadReports(activity, false);
	}
}
