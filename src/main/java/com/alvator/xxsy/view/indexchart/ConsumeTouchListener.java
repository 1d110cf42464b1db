/*
 * Returns true for every touch event, so the view it is attached to swallows all touches without
 * acting on them.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final IndexChartPanel owner;

	ConsumeTouchListener(IndexChartPanel owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
