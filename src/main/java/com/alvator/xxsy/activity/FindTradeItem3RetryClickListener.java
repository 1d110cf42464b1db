/*
 * Retry button for FindTradeItemActivity3: it calls loadItems(false, true).
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class FindTradeItem3RetryClickListener implements View.OnClickListener {
	final FindTradeItemActivity3 activity;

	FindTradeItem3RetryClickListener(FindTradeItemActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadItems(false, true);
	}
}
