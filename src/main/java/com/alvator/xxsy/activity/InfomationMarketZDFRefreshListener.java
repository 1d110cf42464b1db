/*
 * Pull-to-refresh listener for the market list; each pull calls InfomationMarketZDFActivity.reload
 * with the owning activity.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class InfomationMarketZDFRefreshListener implements OnRefreshListener {
	final InfomationMarketZDFActivity activity;

	InfomationMarketZDFRefreshListener(InfomationMarketZDFActivity infomationMarketZDFActivity) {
		activity = infomationMarketZDFActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase pulltorefreshbase) {
		InfomationMarketZDFActivity.reload(activity);
	}

}
