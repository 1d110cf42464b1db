/*
 * Back button for FindTradeItemActivity2: it finishes the activity and plays the push-right slide.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class FindTradeItem2BackClickListener implements View.OnClickListener {
	final FindTradeItemActivity2 activity;

	FindTradeItem2BackClickListener(FindTradeItemActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
