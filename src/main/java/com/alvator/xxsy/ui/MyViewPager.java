package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The main screen's pager; reports the page that becomes current to an OnIndexChangedListener. */
public class MyViewPager extends LazyViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPageChangeListener(OnIndexChangedListener listener) {
		this.listener = listener;
	}
}
