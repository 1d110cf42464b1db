/*
 * Animator listener that removes a given view from a WindowManager once the animation ends. Any
 * exception from removeView, for example when the view is no longer attached, is ignored.
 */
package com.alvator.xxsy.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

public final class ToastDismissListener extends AnimatorListenerAdapter {
    private final WindowManager windowManager;
    private final View view;
    public ToastDismissListener(final WindowManager windowManager, final View view) {
        super();
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        try {
            windowManager.removeView(view);
        } catch(Exception e) {

        }
    }

}
