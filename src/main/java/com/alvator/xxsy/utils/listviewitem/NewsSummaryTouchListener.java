/*
 * Opens the news detail screen for a summary row on touch release. It recolors the title to the
 * pressed color and passes news_id as idFlag with type "2".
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
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

final class NewsSummaryTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView titleView;

	NewsSummaryTouchListener(final TextView titleView, final BaseActivity activity,
		final HashMap<String, String> data) {
		this.titleView = titleView;
		this.activity = activity;
		this.data = data;
	}

	/**
	 * ACTION_DOWN is consumed with true so the release can reach this listener. ACTION_UP acts
	 * unless it is a fast repeat, and cancel, move and other actions return false.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A tap that StringUtils.isFastDoubleClick flags as a repeat is ignored, so a quick
			// double tap opens the detail screen once.
			if (StringUtils.isFastDoubleClick()) {
				doNext = false;
			}
			else {
				titleView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				final Intent intent = new Intent(activity, NewsDetailActivity.class);
				ActivityNavigator.startActivityWithExtras(activity, intent, new String[] { "idFlag", "type" },
					new String[] { data.get("news_id"), "2" }, false);
			}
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
