/*
 * Pairs an arbitrary data payload with the DragListView it belongs to.
 */
package com.alvator.xxsy.ui;

final class DragInfo
{
	public Object data;
	final DragListView listView;

	DragInfo(DragListView listview)
	{
		listView = listview;
	}
}
