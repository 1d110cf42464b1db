package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

final class InfomationMarketZDFRefreshListener implements l {
	final InfomationMarketZDFActivity activity;

	InfomationMarketZDFRefreshListener(InfomationMarketZDFActivity infomationMarketZDFActivity) {
		activity = infomationMarketZDFActivity;
	}

	@Override
	public void a(PullToRefreshBase pulltorefreshbase) {
		InfomationMarketZDFActivity.access$3800(activity);
	}

}
