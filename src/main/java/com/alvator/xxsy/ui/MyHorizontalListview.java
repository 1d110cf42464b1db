package com.alvator.xxsy.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Horizontal list driven by GestureListener and LayoutRunnable. No screen shows one, so it holds only
 * what those two use.
 */
public abstract class MyHorizontalListview extends AdapterView<ListAdapter> {

	ListAdapter mAdapter;
	int mLeftViewIndex = -1;
	int mNextX;
	AdapterView.OnItemSelectedListener mOnItemSelected;
	View.OnLongClickListener mOnLongClicked;

	MyHorizontalListview(Context context) {
		super(context);
	}

	abstract boolean onDown(MotionEvent e);

	abstract boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
