/*
 * Opens the news detail screen for a row that shows a title, a summary and a date. On release it
 * tints all three text views in the pressed color, then sends news_id as idFlag with type "1".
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

final class NewsTripleTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView titleView;

	private final TextView summaryView;

	private final TextView dateView;

	/**
	 * The three text views are only recolored here, and the data map only supplies news_id.
	 */
	NewsTripleTouchListener(final TextView titleView, final BaseActivity activity,
		final TextView summaryView, final TextView dateView, final HashMap<String, String> data) {
		this.titleView = titleView;
		this.activity = activity;
		this.summaryView = summaryView;
		this.dateView = dateView;
		this.data = data;
	}

	/**
	 * Returning true on ACTION_DOWN keeps this listener receiving the gesture. Cancel, move and
	 * every other action return false.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A repeat tap reported by StringUtils.isFastDoubleClick returns false and skips both
			// the recoloring and the launch.
			if (StringUtils.isFastDoubleClick()) {
				doNext = false;
			}
			else {
				titleView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				summaryView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				dateView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				// The type "1" sent here is the only thing besides the recolored views that
				// differs from the single-title news rows, which send "2".
				ActivityNavigator.startActivityWithExtras(activity, new Intent(activity, NewsDetailActivity.class),
					new String[] { "idFlag", "type" }, new String[] { data.get("news_id"), "1" }, false);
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
