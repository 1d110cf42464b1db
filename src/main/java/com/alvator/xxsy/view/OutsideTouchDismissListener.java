/*
 * Closes a dialog when a press lands outside a given inner layout.
 */
package com.alvator.xxsy.view;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {

	private final LinearLayout layout;
	private final Dialog dialog;
	final HomeView owner;

	OutsideTouchDismissListener(HomeView homeView, LinearLayout layout, Dialog dialog) {
		owner = homeView;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Compares touch coordinates, which are relative to the touched view, with the
			// layout's bounds, which are relative to its parent, so the layout must be a direct
			// child of that view. For example, a layout left of 50 and an x of 20 dismisses the
			// dialog and consumes the press.
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();
				return true;
			}
		}
		return false;
	}

}
