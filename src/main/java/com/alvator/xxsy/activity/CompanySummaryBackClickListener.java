/*
 * Back button for the company summary screen: it finishes the activity and plays the push-right
 * slide.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class CompanySummaryBackClickListener implements View.OnClickListener {
	final CompanySummaryActivity activity;

	CompanySummaryBackClickListener(CompanySummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
