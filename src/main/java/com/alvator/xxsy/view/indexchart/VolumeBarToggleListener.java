/*
 * Turns the labels of bar dataset 0 in the volume chart on or off each time a touch on its legend
 * icon is released. The state is stored in the owner's barToggle, the icon is swapped between lit
 * and unlit, and a redraw of the owner's board is queued.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.compoments.BarChart;

import com.alvator.xxsy.R;

final class VolumeBarToggleListener implements View.OnTouchListener {
	
	final IndexChartPanel owner;
	private final ImageButton button;

	VolumeBarToggleListener(IndexChartPanel owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = true;
		int action = event.getAction();
		// Action 0 is ACTION_DOWN, consumed so the release arrives; anything other than DOWN or UP
		// returns false.
		if (action != 0) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int imageRes;
				int chartIndex;
				// barToggle 1 means hidden and 2 means shown. VolumeDataTask leaves these labels
				// shown with the icon lit.
				if (this.owner.barToggle == 1) {
					this.owner.barToggle = 2;
					ImageButton toggle = this.button;
					imageRes = R.drawable.legend_tag_light;
					toggle.setImageResource(imageRes);
					BarChart chart = this.owner.barChart;
					chartIndex = 0;
					boolean show = true;
					chart.setShowLabelByIndex(chartIndex, show);
				} else {
					this.owner.barToggle = 1;
					ImageButton toggle = this.button;
					imageRes = R.drawable.legend_tag;
					toggle.setImageResource(imageRes);
					BarChart chart = this.owner.barChart;
					chartIndex = 0;
					boolean show = false;
					chart.setShowLabelByIndex(chartIndex, show);
				}

				this.owner.board.postInvalidate();
			} else {
				handled = false;
			}
		}

		return handled;
	}
}
