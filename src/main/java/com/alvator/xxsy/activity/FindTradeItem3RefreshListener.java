/*
 * Pull-to-refresh listener for FindTradeItemActivity3. Each pull reloads the items with
 * loadItems(true, false).
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class FindTradeItem3RefreshListener implements OnRefreshListener {
	final FindTradeItemActivity3 activity;

	FindTradeItem3RefreshListener(FindTradeItemActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		activity.loadItems(true, false);
	}
}
