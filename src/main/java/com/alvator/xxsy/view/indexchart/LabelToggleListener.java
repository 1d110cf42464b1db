/*
 * Toggles the value labels of a StockAmountPanel line chart when its legend icon is released,
 * swapping the icon image and redrawing the chart board.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class LabelToggleListener implements View.OnTouchListener {
	final StockAmountPanel panel;
	private final ImageButton button;

	LabelToggleListener(StockAmountPanel stockamountpanel, ImageButton button) {
		panel = stockamountpanel;
		this.button = button;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Mode 1 flips to 2 with labels shown; any other mode, including the starting 2, flips
			// to 1 with labels hidden.
			if (panel.labelMode == 1) {
				panel.labelMode = 2;
				button.setImageResource(R.drawable.legend_checkd);
				panel.lineChart.setShowLabel(true);
			} else {
				panel.labelMode = 1;
				button.setImageResource(R.drawable.legend_checkd_no);
				panel.lineChart.setShowLabel(false);
			}
			panel.chartBoard.postInvalidate();
			return true;
		} else {
			return false;
		}
	}
}
