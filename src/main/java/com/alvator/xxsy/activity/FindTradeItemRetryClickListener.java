/*
 * Retry button for FindTradeItemActivity: it reloads with loadItems(false, true).
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class FindTradeItemRetryClickListener implements View.OnClickListener {
	final FindTradeItemActivity activity;

	FindTradeItemRetryClickListener(FindTradeItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadItems(false, true);
	}
}
