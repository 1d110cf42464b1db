/*
 * Opens a share dialog for a RankPanel's increase list when its toggle button is released, passing
 * the button, header, title text, subtitle and a fixed category string.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.share.ShareDialog2;

final class IncreaseClickListener implements View.OnTouchListener {
	final RankPanel panel;

	IncreaseClickListener(RankPanel panel1) {
		panel = panel1;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Claiming ACTION_DOWN keeps the rest of the gesture coming to this listener, so ACTION_UP
		// arrives; a fast repeat tap falls through to false.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (motionevent.getAction() == MotionEvent.ACTION_UP
				&& !StringUtils.isFastDoubleClick()) {
			new ShareDialog2(panel.activity, panel.increaseToggleButton,
					panel.increaseHeader, panel.increaseTitle.getText()
							.toString(), panel.increaseSubtitle, "行情");
			return true;
		} else {
			return false;
		}
	}
}
