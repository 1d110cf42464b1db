/*
 * Two-way pull-to-refresh for the announcement list: pulling down resets paging and reloads with
 * refresh true, and pulling up asks for more with refresh false.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class InfomationPublicRefreshListener implements OnRefreshListener2 {
	final InfomationPublicActivity activity;

	InfomationPublicRefreshListener(InfomationPublicActivity infomationPublicActivity) {
		activity = infomationPublicActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Clearing idFlag first means the data callback initialises or updates the list instead of
		// appending to it.
		activity.idFlag = "";
		InfomationPublicActivity.reload(activity, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		InfomationPublicActivity.reload(activity, false);
	}

}
