/*
 * Opens the company screen when a touch on the view is released, passing the stock code and name
 * from the row's data map as extras.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

import java.util.HashMap;

final class CompanyCardTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;

	CompanyCardTouchListener(final BaseActivity activity, final HashMap<String, String> data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * ACTION_DOWN does nothing but returns true, which consumes the gesture so the view keeps
	 * getting its later events. ACTION_UP launches CompanyActivity with st_code as secuCode and
	 * st_name as name. Move, cancel and any other action code, such as pointer events, return
	 * false.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			ActivityNavigator.startActivityWithExtras(activity, new Intent(activity, CompanyActivity.class),
				new String[] { "secuCode", "name" }, new String[] { data.get("st_code"), data.get("st_name") }, false);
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
