/*
 * Handles the delete button of the follow-list edit screen. A tap does nothing when there is no
 * adapter or no row is ticked; otherwise it opens the confirmation dialog for the ticked rows.
 */
package com.alvator.xxsy.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Asks to confirm unfollowing the ticked rows (codes joined by ",").
 */
final class AttentionCompanyEditDeleteListener implements View.OnClickListener {
	final AttentionCompanyEditActivity activity;

	AttentionCompanyEditDeleteListener(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.adapter != null && activity.adapter.getDeletList().size() != 0) {
			// The dialog gets all ticked codes in one string, so ticking rows with codes A and B
			// passes "A,B".
			AttentionCompanyEditActivity.showConfirmDialog(activity, TextUtils.join(",", activity.adapter.getDeletList()));
		}
	}
}
