package com.alvator.xxsy.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Proxy touchEvents to user-defined touchListener
 */
public final class ToastTouchListener implements View.OnTouchListener {
    private final View.OnTouchListener listener;

    /**
     * Construct a new ToastTouchListener
     *
     * @param listener touch listener
     */
    public ToastTouchListener(final View.OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // With a null listener the touch is not consumed. Otherwise the wrapped listener's return
        // value decides.
        return listener != null && listener.onTouch(v, event);
    }
}
