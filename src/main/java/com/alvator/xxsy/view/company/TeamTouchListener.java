/*
 * Gives the panel's more text press feedback and opens the company team screen on release.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyTeamActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class TeamTouchListener implements View.OnTouchListener {
	final LeaderPanel panel;

	TeamTouchListener(LeaderPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Returning true on ACTION_DOWN claims the gesture, so the later move and up events reach
		// this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.panel.moreView.setBackgroundColor(this.panel.activity
					.getResources().getColor(R.color.text_press));
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.panel.moreView.setBackgroundColor(this.panel.activity
					.getResources().getColor(R.color.white));
			// A release inside the fast double-click window restores the color but does not
			// navigate.
			if (StringUtils.isFastDoubleClick()) {
				return false;
			} else {
				// companyCode is the only extra passed to the team screen.
				ActivityNavigator.startActivityWithExtras(this.panel.activity,
						new Intent(this.panel.activity,
								CompanyTeamActivity.class), new String[]{
								"companyCode"}, new String[]{
								this.panel.companyCode
						}, false);
				return true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			this.panel.moreView.setBackgroundColor(this.panel.activity
					.getResources().getColor(R.color.text_press));
			return false;
		} else {
			this.panel.moreView.setBackgroundColor(this.panel.activity
					.getResources().getColor(R.color.white));
		}
		return false;
	}
}
