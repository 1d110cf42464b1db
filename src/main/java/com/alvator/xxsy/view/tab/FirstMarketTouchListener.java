/*
 * Touch listener for the first tab of MarketTabView. It claims ACTION_DOWN. On ACTION_UP it checks
 * the first radio button, shows page 0 in the content container and sends what=3 to the owner's
 * handler.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

final class FirstMarketTouchListener implements View.OnTouchListener {
	final MarketTabView owner;

	FirstMarketTouchListener(MarketTabView marketTabView) {
		owner = marketTabView;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		boolean result = false;
		if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(0);
			owner.contentContainer.removeAllViews();
			owner.contentContainer.addView((View) owner.pages.get(0));
			owner.handler.sendEmptyMessage(3);
			result = true;
		}
		return result;
	}
}
