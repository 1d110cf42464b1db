/*
 * Returns true for every touch, so events on its view are consumed and never reach the parent.
 */
package com.alvator.xxsy.utils;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
