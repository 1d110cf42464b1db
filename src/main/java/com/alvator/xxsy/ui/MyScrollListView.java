/*
 * List view that measures every row and takes their full height, so it can sit inside another
 * scrolling container.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyScrollListView extends ListView {
	public MyScrollListView(Context context) {
		super(context);
	}

	public MyScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with 536870911 (Integer.MAX_VALUE >> 2) sets a limit no list reaches; the shift
		// keeps the size out of the spec's mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
