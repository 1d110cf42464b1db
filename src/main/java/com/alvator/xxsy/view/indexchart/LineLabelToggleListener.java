/*
 * Handles touches on the line series' legend button. On release it flips the panel's line label
 * state between 1 and 2, swaps the button icon, turns the line chart's labels on or off and
 * redraws the board.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class LineLabelToggleListener implements View.OnTouchListener {
    LineLabelToggleListener(ChartPanel2 panel, ImageButton button) {
        this.panel = panel;
        this.button = button;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        // Consuming ACTION_DOWN keeps the gesture here until ACTION_UP; other actions return
        // false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return handled;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // State 1 means labels are off. Any other value counts as on and switches back to 1.
            if (this.panel.lineToggle == 1) {
                this.panel.lineToggle = 2;
                this.button.setImageResource(R.drawable.legend_tag_light);
                this.panel.lineChart.setShowLabel(handled);
            } else {
                this.panel.lineToggle = 1;
                this.button.setImageResource(R.drawable.legend_tag);
                this.panel.lineChart.setShowLabel(false);
            }

            this.panel.board.postInvalidate();
            return handled;
        }
    }

    private final ImageButton button;
    final ChartPanel2 panel;
}
