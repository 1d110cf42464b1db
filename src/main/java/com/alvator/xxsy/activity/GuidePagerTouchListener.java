/*
 * Lets the user leave the guide by dragging past its final page. Each move is compared with the x
 * recorded on touch-down and with the page kept in scrollState. For example, down at x=500 and a
 * move to 390 gives 110, which passes the 100-pixel threshold.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class GuidePagerTouchListener implements View.OnTouchListener {
	final GuidePagerActivity activity;

	GuidePagerTouchListener(GuidePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// pageIndex holds the touch-down x coordinate truncated to int, not a page number.
			activity.pageIndex = (int) event.getX();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// a left swipe on the last page leaves the guide
			if (activity.pageIndex - event.getX() > 100 && activity.scrollState == (activity.pages.size() - 1)) {
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
			}
			break;
		}
		}
		// Returning false leaves the event unconsumed, so the pager still handles the swipe.
		return false;
	}
}
