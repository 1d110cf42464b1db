package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.m;

final class InfomationPublicRefreshListener implements m {
	final InfomationPublicActivity activity;

	InfomationPublicRefreshListener(InfomationPublicActivity infomationPublicActivity) {
		activity = infomationPublicActivity;
	}

	@Override
	public void a() {
		activity.idFlag = "";
		InfomationPublicActivity.access$4100(activity, true);
	}

	@Override
	public void b() {
		InfomationPublicActivity.access$4100(activity, false);
	}

}
