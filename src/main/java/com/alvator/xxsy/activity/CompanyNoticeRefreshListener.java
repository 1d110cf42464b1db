/*
 * Pull-to-refresh listener for the notice list. Pulling down starts over with refresh=true, and
 * pulling up reloads with refresh=false while keeping idFlag.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CompanyNoticeRefreshListener implements OnRefreshListener2 {
	final CompanyNoticeActivity activity;

	CompanyNoticeRefreshListener(CompanyNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Clearing idFlag first makes the response handler treat the reply as a first page, not a
		// further one.
		activity.idFlag = "";
		CompanyNoticeActivity.reloadNotices(activity, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		CompanyNoticeActivity.reloadNotices(activity, false);
	}
}
