/*
 * Handles touches on the bar series' legend button. On release it flips the panel's bar label
 * state between 1 and 2, swaps the button icon, turns labels of bar data set 0 on or off and
 * redraws the board.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class BarLabelToggleListener implements View.OnTouchListener {
    BarLabelToggleListener(ChartPanel2 panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        // Returning true on ACTION_DOWN keeps the gesture coming to this view so the later
        // ACTION_UP arrives; moves and cancels return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return handled;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // State 1 means labels are off, so it moves to 2 with the light icon and labels on;
            // any other value goes back to 1 with labels off.
            if (this.panel.barToggle == 1) {
                this.panel.barToggle = 2;
                this.button.setImageResource(R.drawable.legend_tag_light);
                this.panel.barChart.setShowLabelByIndex(0, handled);
            } else {
                this.panel.barToggle = 1;
                this.button.setImageResource(R.drawable.legend_tag);
                this.panel.barChart.setShowLabelByIndex(0, false);
            }

            this.panel.board.postInvalidate();
            return handled;
        }
    }

    private final ImageButton button;
    final ChartPanel2 panel;
}
