/*
 * Reload button handler that repeats the request for the current selectedDate with a progress
 * dialog.
 */
package com.alvator.xxsy.view.chart2;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final ChartPage page;

	ReloadClickListener(ChartPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.loadData(true);
	}
}
