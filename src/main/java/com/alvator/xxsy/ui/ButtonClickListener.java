/*
 * Click handler for one button of a PhotoPickerDialog: the index given at construction picks the
 * action, and every click ends by sending empty message 10 to the dialog's handler.
 */
package com.alvator.xxsy.ui;

import android.content.Intent;
import android.view.View;

final class ButtonClickListener implements android.view.View.OnClickListener
{
	final PhotoPickerDialog picker;
	private final int action;

	ButtonClickListener(PhotoPickerDialog photopickerdialog, int type)
	{
		picker = photopickerdialog;
		action = type;
	}

	public final void onClick(View view)
	{
		switch (action)
		{
		case 0:
			picker.takePhoto();
			break;

		case 1:
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("image/*");
			// Request code 2 is the one handleActivityResult treats as a gallery pick.
			picker.activity.startActivityForResult(intent, 2);
			break;

		case 2:
			picker.handler.sendEmptyMessage(10);
			break;
		}
		picker.handler.sendEmptyMessage(10);
	}
}
