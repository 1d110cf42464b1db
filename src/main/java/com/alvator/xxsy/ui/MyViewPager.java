package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** The main screen's pager; reports the page that becomes current to an OnIndexChangedListener. */
public class MyViewPager extends LazyViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPageChangeListener(OnIndexChangedListener listener) {
		this.listener = listener;
	}

	/** Its tabs turn the pages (TabCheckChangeListener); sideways drags stay with the page's own views. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
