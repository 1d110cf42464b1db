/*
 * Click handler that finishes InfomationMarketZDFActivity and then applies the leftout/rightout
 * exit animations, which must follow finish() to take effect.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class InfomationMarketZDFCloseListener implements View.OnClickListener {
	final InfomationMarketZDFActivity activity;

	InfomationMarketZDFCloseListener(InfomationMarketZDFActivity infomationMarketZDFActivity) {
		activity = infomationMarketZDFActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}

}
