/*
 * Back button for the feedback screen. It hides the soft keyboard from the focused view, then
 * finishes with a push-right slide.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;

final class FeedBackBackClickListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackBackClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// getCurrentFocus returns null when no view has focus. The catch keeps that case from
		// blocking the finish below. Flag 2 is HIDE_NOT_ALWAYS.
		try {
			((InputMethodManager) activity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
