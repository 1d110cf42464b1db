/*
 * Back button for FindTradeItemActivity: it sets result code 102 for the caller, then finishes
 * with a push-right slide.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class FindTradeItemBackClickListener implements View.OnClickListener {
	final FindTradeItemActivity activity;

	FindTradeItemBackClickListener(FindTradeItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(102);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
