/*
 * Opens the team member detail screen when a team row is released. It copies eleven fields from
 * the row's data map into intent extras under the same key names.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyTeamGeneralActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

import java.util.HashMap;

final class TeamGeneralTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;

	TeamGeneralTouchListener(final BaseActivity activity, final HashMap<String, String> data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * The empty DOWN branch returns true so this listener gets the release. Move, cancel and other
	 * actions return false.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The key and value arrays line up by index, so changing one list means changing the
			// other at the same position. A key missing from the map gives a null extra. The
			// trailing commas in the array initializers are legal Java and add no elements.
			ActivityNavigator.startActivityWithExtras(activity, new Intent(activity, CompanyTeamGeneralActivity.class),
				new String[] { "ID", "position", "leaderName", "leaderGender", "birthYM", "leaderDegree", "background",
					"leaderTitle", "ifIn", "nationality", "inDate", }, new String[] { data.get("ID"),
					data.get("position"), data.get("leaderName"), data.get("leaderGender"), data.get("birthYM"),
					data.get("leaderDegree"), data.get("background"), data.get("leaderTitle"), data.get("ifIn"),
					data.get("nationality"), data.get("inDate"), }, false);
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
