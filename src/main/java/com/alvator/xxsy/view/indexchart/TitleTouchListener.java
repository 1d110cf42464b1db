/*
 * Consumes every touch event on the view it is attached to; ChartPanel attaches it to the source
 * text.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchListener implements View.OnTouchListener {
	final ChartPanel owner;

	TitleTouchListener(ChartPanel owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
