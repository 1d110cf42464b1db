package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.m;

/**
 * a() clears idFlag so the reload counts as a first page; b() keeps it.
 */
final class CompanyNoticeRefreshListener implements m {
	final CompanyNoticeActivity activity;

	CompanyNoticeRefreshListener(CompanyNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.idFlag = "";
		activity.loadNoticesPage(true);
	}

	@Override
	public void b() {
		activity.loadNoticesPage(false);
	}
}
