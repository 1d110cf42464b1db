/*
 * Touch listener for the second tab of QuoteTabView. It claims ACTION_DOWN. On ACTION_UP it checks
 * the second radio button, shows page 1 in the content container and sends what=6 to the owner's
 * handler.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

final class SecondTabTouchListener implements View.OnTouchListener {
	final QuoteTabView owner;

	SecondTabTouchListener(QuoteTabView quoteTabView) {
		this.owner = quoteTabView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(1);

			owner.contentContainer.removeAllViews();
			owner.contentContainer.addView((View) owner.pages.get(1));

			owner.handler.sendEmptyMessage(6);

			result = true;
		}

		return result;
	}
}
