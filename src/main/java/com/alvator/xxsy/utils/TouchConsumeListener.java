/*
 * Consumes every touch event on the view it is attached to, which is the relogin dialog's main
 * layout, so no touch passes beyond it.
 */
package com.alvator.xxsy.utils;

import android.view.MotionEvent;
import android.view.View;

/*
 * dialog触摸消耗事件监听器 
 */
final class TouchConsumeListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
