/*
 * Runs drag messages for a DragListView on the handler's thread: 4098 reports a drag at arg1, and
 * 4097 ends the drag before dropping at arg1; other codes are ignored.
 */
package com.alvator.xxsy.ui;

import android.os.Handler;
import android.os.Message;

final class DragHandler extends Handler
{
	final DragListView listView;

	DragHandler(DragListView listview)
	{
		super();
		listView = listview;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			break;

		case 4098:
			listView.onDrag(message.arg1);
			break;

		case 4097:
			listView.stopDrag();
			listView.onDrop(message.arg1);
			break;
		}
	}
}
