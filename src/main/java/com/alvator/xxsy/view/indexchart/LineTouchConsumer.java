/*
 * Consumes every touch on a ChartPanel2 view by returning true, so the view's own touch handling
 * never runs.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class LineTouchConsumer implements View.OnTouchListener {
	final ChartPanel2 panel;

	LineTouchConsumer(ChartPanel2 chartpanel) {
		panel = chartpanel;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
