/*
 * Consumes every touch on a StockAmountPanel view by returning true, so the view's own touch
 * handling never runs.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ChartTouchConsumer implements View.OnTouchListener {
	final StockAmountPanel panel;

	ChartTouchConsumer(StockAmountPanel stockamountpanel) {
		panel = stockamountpanel;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
