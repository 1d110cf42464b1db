/*
 * Forwards gestures to a MyHorizontalListview: down and fling go to its own handlers, and a long
 * press fires its long-click listener. Scrolling shifts its mNextX offset and requests a layout,
 * and a confirmed tap is hit-tested against its children.
 */
package com.alvator.xxsy.ui;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	final MyHorizontalListview listView;

	GestureListener(MyHorizontalListview listview)
	{
		super();
		listView = listview;
	}

	public final boolean onDown(MotionEvent motionevent)
	{
		return listView.onDown(motionevent);
	}

	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		return listView.onFling(motionevent, motionevent1, f, f1);
	}

	public final void onLongPress(MotionEvent motionevent)
	{
		super.onLongPress(motionevent);
		if (listView.mOnLongClicked != null)
			listView.mOnLongClicked.onLongClick(listView);
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		MyHorizontalListview lock = listView;
		// The scroll distance f is added to mNextX under the list's own lock, so the update does
		// not interleave with other code synchronized on the list.
		synchronized (lock)
		{
			listView.mNextX = listView.mNextX + (int) f;
		}
		listView.requestLayout();
		return true;
	}

	public final boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		Rect rect = new Rect();
		for (int i = 0; i < listView.getChildCount(); i++)
		{
			View view = listView.getChildAt(i);
			int left = view.getLeft();
			int right = view.getRight();
			int top = view.getTop();
			int bottom = view.getBottom();
			rect.set(left, top, right, bottom);
			if (!rect.contains((int) motionevent.getX(), (int) motionevent.getY()))
				continue;
			// Children are numbered from mLeftViewIndex + 1: with mLeftViewIndex 4, a tap on child
			// 0 reports position 5 along with the id of that adapter item.
			if (listView.mOnItemSelected != null)
				listView.mOnItemSelected.onItemSelected(listView, view, i + 1 + listView.mLeftViewIndex, listView.mAdapter.getItemId(i + (listView.mLeftViewIndex + 1)));
			break;
		}

		return true;
	}
}
