/*
 * Opens the detail screen for a research report row when the touch is released. It tints the title
 * in the pressed color and passes yb_id as idFlag with type "3".
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.NewsDetailActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

import java.util.HashMap;

final class ResearchReportTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView titleView;

	ResearchReportTouchListener(final TextView titleView, final BaseActivity activity,
		final HashMap<String, String> data) {
		this.titleView = titleView;
		this.activity = activity;
		this.data = data;
	}

	/**
	 * ACTION_DOWN returns true so the release still arrives here. Every ACTION_UP launches the
	 * screen, with no repeat-tap filtering, while cancel, move and other action codes return
	 * false.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			titleView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
			// A missing yb_id in the data map is passed on as a null idFlag.
			ActivityNavigator.startActivityWithExtras(activity, new Intent(activity, NewsDetailActivity.class),
				new String[] { "idFlag", "type" }, new String[] { data.get("yb_id"), "3" }, false);
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			doNext = false;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			doNext = false;
		}
		else {
			doNext = false;
		}
		return doNext;
	}
}
