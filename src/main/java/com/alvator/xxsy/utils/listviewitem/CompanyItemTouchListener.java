/*
 * Handles taps on a company list item. It highlights the item while it is pressed and opens the
 * company screen on release, unless the finger moved too far vertically. gestureState is reset on
 * every ACTION_DOWN and set to rejected by a long move or by a cancel. ACTION_UP only navigates
 * when the state is not rejected, so each gesture opens at most one screen.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.KeyBoardUtil;

import java.util.HashMap;

final class CompanyItemTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	/**
	 * The Y position of the latest ACTION_DOWN, used as the origin for the drag distance check.
	 */
	float      startY;
	final int GESTURE_INIT = 0;
	final int GESTURE_REJECT = -1;
	/**
	 * Holds GESTURE_INIT or GESTURE_REJECT. It is only read on ACTION_UP.
	 */
	int       gestureState;
	private final View view;

	CompanyItemTouchListener(final View v, final BaseActivity activity,
		final HashMap<String, String> data) {
		this.view = v;
		this.activity = activity;
		this.data = data;
		gestureState = GESTURE_INIT;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			KeyBoardUtil.dismissKeyboard();
			view.setBackgroundColor(activity.getResources().getColor(R.color.sub_company_press_bg));
			startY = event.getY();
			gestureState = GESTURE_INIT;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			view.setBackgroundColor(activity.getResources().getColor(R.color.sub_company_bg));
			// Example: a press at y=100 that moves to y=160 has a distance of 60, which is more
			// than 50. The state becomes rejected, so this release only restores the background.
			if (gestureState != GESTURE_REJECT) {
				final Intent intent = new Intent(activity, CompanyActivity.class);
				ActivityNavigator.startActivityWithExtras(activity, intent, new String[] { "secuCode", "name" },
					new String[] { data.get("st_code"), data.get("st_name") }, true);
				// Sets the slide-left transition for the screen that was just started. It has to
				// follow the start call to apply to it.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// a vertical drag beyond 50px is treated as scrolling, not a tap
			if (Math.abs(event.getY() - startY) > 50) {
				view.setBackgroundColor(activity.getResources().getColor(R.color.sub_company_bg));
				gestureState = GESTURE_REJECT;
				doNext = false;
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(activity.getResources().getColor(R.color.sub_company_bg));
			gestureState = GESTURE_REJECT;
			doNext = false;
		}
		else {
			doNext = false;
		}
		return doNext;
	}
}
