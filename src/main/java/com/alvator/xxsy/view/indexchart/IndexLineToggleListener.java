/*
 * Turns the line chart's labels on or off each time a touch on the line legend icon is released.
 * The state is kept in the owner's lineState, and the icon is swapped to match. Unlike the bar
 * toggle, it switches labels for the whole line chart through setShowLabel rather than by dataset
 * index.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;

import com.alvator.xxsy.R;

final class IndexLineToggleListener implements View.OnTouchListener {
    final ChartPanel owner;
    private final ImageButton button;

    IndexLineToggleListener(ChartPanel owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        int action = event.getAction();
        // ACTION_DOWN (0) returns true so the release is delivered; any action other than DOWN or
        // UP returns false.
        if (action != 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ImageButton toggle;
                // lineState 1 means labels are off and 2 means on. It starts at 1, so the first
                // release turns labels on and lights the icon.
                if (this.owner.lineState == 1) {
                    this.owner.lineState = 2;
                    toggle = this.button;
                    int imageRes = R.drawable.legend_tag_light;
                    toggle.setImageResource(imageRes);
                    LineChart chart = this.owner.lineChart;
                    boolean show = true;
                    chart.setShowLabel(show);
                } else {
                    this.owner.lineState = 1;
                    toggle = this.button;
                    int imageRes = R.drawable.legend_tag;
                    toggle.setImageResource(imageRes);
                    LineChart chart = this.owner.lineChart;
                    boolean show = false;
                    chart.setShowLabel(show);
                }

                // Queues a redraw so the new label setting appears.
                BaseBoard board = this.owner.chartBoard;
                board.postInvalidate();
            } else {
                handled = false;
            }
        }

        return handled;
    }
}
