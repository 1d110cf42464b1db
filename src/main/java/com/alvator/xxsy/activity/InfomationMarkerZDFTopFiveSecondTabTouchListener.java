/*
 * Touch handler for the second tab: on release it checks rb_second, shows views index 1 in the
 * container, and reloads the second page's rank data when that page is marked expanded.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class InfomationMarkerZDFTopFiveSecondTabTouchListener implements View.OnTouchListener {
	final InfomationMarkerZDFTopFiveActivity activity;

	InfomationMarkerZDFTopFiveSecondTabTouchListener(InfomationMarkerZDFTopFiveActivity infomationMarkerZDFTopFiveActivity) {
		activity = infomationMarkerZDFTopFiveActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean flag;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			flag = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.tabGroup.check(R.id.rb_second);
			activity.container.removeAllViews();
			activity.container.addView((View) activity.views.get(1));
			// The expanded flag is cleared after the request, so the reload happens once per
			// expansion; a null secondPage skips it entirely.
			if (activity.secondPage != null && activity.secondPage.expanded) {
				activity.secondPage.requestRankData();
				activity.secondPage.expanded = false;
			}
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

}
