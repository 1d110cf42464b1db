/*
 * Hides the owner's popup on any touch while it is showing. It returns false, so the touch still
 * reaches the view's normal handling.
 */
package com.alvator.xxsy.view;

import android.view.MotionEvent;
import android.view.View;

final class DismissPopupTouchListener implements View.OnTouchListener {

	final HomeView owner;

	DismissPopupTouchListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss();
		}
		return false;
	}

}
