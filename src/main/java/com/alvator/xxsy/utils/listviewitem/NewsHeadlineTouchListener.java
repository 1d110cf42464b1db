/*
 * Opens the news detail screen for a headline row when the touch is released. It first tints the
 * title in the pressed color, then sends news_id as idFlag with type "2".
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

final class NewsHeadlineTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView titleView;

	NewsHeadlineTouchListener(final TextView titleView, final BaseActivity activity,
		final HashMap<String, String> data) {
		this.titleView = titleView;
		this.activity = activity;
		this.data = data;
	}

	/**
	 * Returning true on ACTION_DOWN keeps the gesture's later events coming here, while cancel,
	 * move and any other action return false. Only a release that is not a fast repeat opens the
	 * detail screen.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// When StringUtils.isFastDoubleClick reports a repeat tap, the release is dropped.
			// Nothing is recolored or opened, and false is returned.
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
