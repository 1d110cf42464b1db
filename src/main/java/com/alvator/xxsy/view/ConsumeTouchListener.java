/*
 * Consumes every touch on the view it is set on, so the event stops there and is not handled
 * further up.
 */
package com.alvator.xxsy.view;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

	final HomeView owner;

	ConsumeTouchListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return true;
	}

}
