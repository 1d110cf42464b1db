/*
 * Retry button for FindTradeItemActivity2: it reloads with loadItems(false, true).
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class FindTradeItem2RetryClickListener implements View.OnClickListener {
	final FindTradeItemActivity2 activity;

	FindTradeItem2RetryClickListener(FindTradeItemActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadItems(false, true);
	}
}
