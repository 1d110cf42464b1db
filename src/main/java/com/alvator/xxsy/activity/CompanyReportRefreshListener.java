package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.m;

final class CompanyReportRefreshListener implements m {
	final CompanyReportActivity activity;

	CompanyReportRefreshListener(CompanyReportActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets flagId back to "0" so the reloaded page resets the list.
	 */
	@Override
	public void a() {
		activity.flagId = "0";
		activity.loadReportsPage(true);
	}

	/**
	 * Keeps the current flagId so the response appends.
	 */
	@Override
	public void b() {
		activity.loadReportsPage(false);
	}
}
