/*
 * Pull-to-refresh handler that reloads the page without a progress dialog.
 */
package com.alvator.xxsy.view.chart2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final ChartPage page;

	PullRefreshListener(ChartPage page) {
		this.page = page;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase refreshView) {
		// An empty selectedDate is sent as idFlag, dropping any date picked earlier.
		this.page.selectedDate = "";
		this.page.loadData(false);
	}
}
