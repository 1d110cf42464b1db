/*
 * Back button for FindTradeItemActivity3: it finishes the activity and plays the push-right slide
 * animation.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class FindTradeItem3BackClickListener implements View.OnClickListener {
	final FindTradeItemActivity3 activity;

	FindTradeItem3BackClickListener(FindTradeItemActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
