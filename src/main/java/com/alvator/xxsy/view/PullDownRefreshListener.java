/*
 * On a pull-to-refresh gesture, reloads the owner's data with the first flag set to true.
 */
package com.alvator.xxsy.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final HomeView owner;

	PullDownRefreshListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {

		owner.loadData(true, false);

	}

}
