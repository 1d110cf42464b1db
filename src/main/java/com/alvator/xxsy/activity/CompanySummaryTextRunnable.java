/*
 * Runnable that posts to the UI thread to set detailView's text from the activity intent's "info"
 * extra.
 */
package com.alvator.xxsy.activity;

final class CompanySummaryTextRunnable implements Runnable {
	final CompanySummaryActivity activity;

	CompanySummaryTextRunnable(CompanySummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.detailView.setText(activity.getIntent().getStringExtra("info"));
			}
		});
	}
}
