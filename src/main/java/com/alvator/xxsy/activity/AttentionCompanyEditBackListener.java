/*
 * Handles the back button of the follow-list edit screen. It closes the screen and, when
 * `activity.modified` is set, first returns result code 100 so the caller can tell the list
 * changed.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class AttentionCompanyEditBackListener implements View.OnClickListener {
	final AttentionCompanyEditActivity activity;

	AttentionCompanyEditBackListener(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.modified) {
			activity.setResult(100);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
