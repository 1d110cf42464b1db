package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch event on the view it is attached to.
 */
final class ChartTouchConsumer2 implements View.OnTouchListener {
    ChartTouchConsumer2(IndexChartPanel panel) {
        this.panel = panel;
    }

    /**
     * Returning true on ACTION_DOWN keeps the whole gesture at this view, so nothing beneath it
     * receives it.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final IndexChartPanel panel;
}
