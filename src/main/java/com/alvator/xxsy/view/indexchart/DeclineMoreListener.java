/*
 * Handles taps on the decline list's more text in RankPanel. The text is highlighted while
 * pressed, and on release it opens InfomationMarketZDFActivity with flag -1 and the panel's stock
 * id.
 */
package com.alvator.xxsy.view.indexchart;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.InfomationMarketZDFActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class DeclineMoreListener implements View.OnTouchListener {
	final RankPanel panel;

	DeclineMoreListener(RankPanel panel1) {
		panel = panel1;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			// Returning true on ACTION_DOWN is what lets ACTION_MOVE and ACTION_UP reach this
			// listener.
			panel.declineMoreText.setBackgroundColor(panel.activity
					.getResources().getColor(R.color.lightblue));
			return true;
		} else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			panel.declineMoreText.setBackgroundColor(panel.activity
					.getResources().getColor(R.color.header_textcolor));
			// The colour is restored before this check, so a fast repeat tap still clears the
			// highlight but opens nothing.
			if (StringUtils.isFastDoubleClick()) {
				return false;
			}
			ActivityNavigator.startActivityWithExtras(
					panel.activity,
					new Intent(panel.activity,
							InfomationMarketZDFActivity.class),
					new String[] { "flag", "idFlag" }, new String[] {
							"-1", panel.stockId }, false);
			return true;
		} else if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
			panel.declineMoreText.setBackgroundColor(panel.activity
					.getResources().getColor(R.color.lightblue));
			return false;
		} else {
			// Any other action, such as ACTION_CANCEL, only restores the normal colour.
			panel.declineMoreText.setBackgroundColor(panel.activity
					.getResources().getColor(R.color.header_textcolor));
			return false;
		}
	}
}
