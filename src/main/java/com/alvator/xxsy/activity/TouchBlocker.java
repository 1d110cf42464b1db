/*
 * Consumes every touch event by returning true, so the view it is set on skips its own touch
 * handling.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
    final NewsDetailActivity activity;

    TouchBlocker(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
