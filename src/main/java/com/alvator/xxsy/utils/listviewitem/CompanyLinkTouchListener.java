/*
 * Opens the company screen for a company link when the touch is released, sending st_code as
 * secuCode and st_name as name.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

import java.util.HashMap;

final class CompanyLinkTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;

	CompanyLinkTouchListener(final BaseActivity activity, final HashMap<String, String> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// ACTION_DOWN returns true without acting, so the view keeps receiving the gesture. Only
		// ACTION_UP navigates. ACTION_MOVE, ACTION_CANCEL and every other action code return false
		// and leave those events to the view's own handling. A missing key in the data map is
		// passed on as a null extra.
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			final Intent intent = new Intent(activity, CompanyActivity.class);
			ActivityNavigator.startActivityWithExtras(activity, intent, new String[] { "secuCode", "name" },
				new String[] { data.get("st_code"), data.get("st_name") }, false);
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			doNext = false;
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			doNext = false;
		}
		else {
			doNext = false;
		}
		return doNext;
	}
}
