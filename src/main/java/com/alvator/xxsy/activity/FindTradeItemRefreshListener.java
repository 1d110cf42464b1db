package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

final class FindTradeItemRefreshListener implements l {
	final FindTradeItemActivity activity;

	FindTradeItemRefreshListener(FindTradeItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		// Pull-to-refresh passes true then false; retry passes the reverse.
		activity.loadItems(true, false);
	}
}
