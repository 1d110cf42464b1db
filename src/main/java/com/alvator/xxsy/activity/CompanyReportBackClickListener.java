/*
 * Back button for the company report screen: it finishes the activity with the push-right slide
 * animation.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class CompanyReportBackClickListener implements View.OnClickListener {
	final CompanyReportActivity activity;

	CompanyReportBackClickListener(CompanyReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
