/*
 * Shows or hides the volume chart's line labels each time a touch on the line legend icon is
 * released. The state is kept in the owner's lineToggle, and the icon is swapped to match.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.compoments.LineChart;

import com.alvator.xxsy.R;

final class VolumeLineToggleListener implements View.OnTouchListener {
	final IndexChartPanel owner;
	private final ImageButton button;

	VolumeLineToggleListener(IndexChartPanel owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = true;
		int action = event.getAction();
		// ACTION_DOWN (0) is consumed so the release is delivered; actions other than DOWN and UP
		// return false.
		if (action != 0) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int imageRes;
				// lineToggle 1 means labels hidden and 2 means shown. The change appears only
				// after the board redraw queued below.
				if (this.owner.lineToggle == 1) {
					this.owner.lineToggle = 2;
					ImageButton toggle = this.button;
					imageRes = R.drawable.legend_tag_light;
					toggle.setImageResource(imageRes);
					LineChart chart = this.owner.lineChart;
					boolean show = true;
					chart.setShowLabel(show);
				} else {
					this.owner.lineToggle = 1;
					ImageButton toggle = this.button;
					imageRes = R.drawable.legend_tag;
					toggle.setImageResource(imageRes);
					LineChart chart = this.owner.lineChart;
					boolean show = false;
					chart.setShowLabel(show);
				}

				this.owner.board.postInvalidate();
			} else {
				handled = false;
			}
		}

		return handled;
	}
}
