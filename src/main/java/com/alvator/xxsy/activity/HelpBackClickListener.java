/*
 * Back button for the help screen: it finishes the activity using the hold and push_down_out
 * animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class HelpBackClickListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpBackClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.hold, R.anim.push_down_out);
	}
}
