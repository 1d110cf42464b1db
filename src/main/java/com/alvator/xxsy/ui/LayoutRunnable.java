/*
 * Requests a fresh layout of a MyHorizontalListview when run, so the request can be posted.
 */
package com.alvator.xxsy.ui;

final class LayoutRunnable implements Runnable
{
	final MyHorizontalListview listView;

	LayoutRunnable(MyHorizontalListview listview)
	{
		listView = listview;
	}

	public final void run()
	{
		listView.requestLayout();
	}
}
