/*
 * Turns the bar chart's value labels on or off each time a touch on the bar legend icon is
 * released. Each switch swaps the icon between lit and unlit and queues a redraw of the board. The
 * on/off state lives in the owner's barState, so it persists between touches.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;

import com.alvator.xxsy.R;

final class IndexBarToggleListener implements View.OnTouchListener {
    final ChartPanel owner;
    private final ImageButton button;

    IndexBarToggleListener(ChartPanel owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        int action = event.getAction();
        // Action 0 is ACTION_DOWN. It is consumed so that the later ACTION_UP is delivered here;
        // any action other than DOWN or UP returns false.
        if (action != 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ImageButton  toggle;
                int imageRes;
                int chartIndex;
                // barState 1 means labels are hidden and 2 means shown. Starting from 2, the first
                // release hides them and shows the unlit icon.
                if (this.owner.barState == 1) {
                    this.owner.barState = 2;
                    toggle = this.button;
                    imageRes = R.drawable.legend_tag_light;
                    toggle.setImageResource(imageRes);
                    BarChart chart = this.owner.barChart;
                    chartIndex = 0;
                    boolean show = true;
                    chart.setShowLabelByIndex(chartIndex, show);
                } else {
                    this.owner.barState = 1;
                    toggle = this.button;
                    imageRes = R.drawable.legend_tag;
                    toggle.setImageResource(imageRes);
                    BarChart chart = this.owner.barChart;
                    chartIndex = 0;
                    boolean show = false;
                    chart.setShowLabelByIndex(chartIndex, show);
                }
                // The label change only becomes visible after this queued redraw of the board.
                BaseBoard board = this.owner.chartBoard;
                board.postInvalidate();
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
