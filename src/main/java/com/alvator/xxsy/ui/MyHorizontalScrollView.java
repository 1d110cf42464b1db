/*
 * Horizontal scroller that joins a group synced through the hosting MainActivity's attentionView.
 * A touched instance makes itself the active scroll, and while it is active its scroll changes go
 * to scrollAllTo instead of the default handling.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.alvator.xxsy.activity.MainActivity;

public class MyHorizontalScrollView extends HorizontalScrollView {
    MainActivity activity;

    public MyHorizontalScrollView(Context context) {
        super(context);
        // The context must be a MainActivity; any other context throws ClassCastException here.
        activity = (MainActivity) context;
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (MainActivity) context;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (activity.attentionView.activeScroll == this)
            activity.attentionView.scrollAllTo(l, t);
        else super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        activity.attentionView.activeScroll = this;
        return super.onTouchEvent(ev);
    }
}
