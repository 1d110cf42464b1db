/*
 * Touch listener for the second tab of MarketTabView. It claims ACTION_DOWN. On ACTION_UP it
 * checks the second tab and shows page 1. If the fund page's visible flag is set, it loads the
 * finance summary and clears the flag, so later taps skip the load. It then sends what=4.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

final class SecondMarketTouchListener implements View.OnTouchListener {
	final MarketTabView owner;

	SecondMarketTouchListener(MarketTabView marketTabView) {
		this.owner = marketTabView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(1);
			owner.contentContainer.removeAllViews();
			owner.contentContainer.addView((View) owner.pages.get(1));
			if (owner.fundPage != null) {
				if (owner.fundPage.visible) {
					owner.fundPage.loadFinanceSummary();
					owner.fundPage.visible = false;
				}
			}
			owner.handler.sendEmptyMessage(4);
			result = true;
		}
		return result;
	}
}
