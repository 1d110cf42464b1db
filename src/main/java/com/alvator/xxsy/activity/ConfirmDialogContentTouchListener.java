package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the dialog's content stay there, so they never reach the outside-dismiss listener.
 */
final class ConfirmDialogContentTouchListener implements View.OnTouchListener {
	final AttentionCompanyEditActivity activity;

	ConfirmDialogContentTouchListener(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
