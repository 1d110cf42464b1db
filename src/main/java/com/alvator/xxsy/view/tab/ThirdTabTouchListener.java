/*
 * Touch listener for the third tab of QuoteTabView. It claims ACTION_DOWN. On ACTION_UP it checks
 * the third radio button, shows page 2 in the content container and sends what=7 to the owner's
 * handler.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

final class ThirdTabTouchListener implements View.OnTouchListener {
	final QuoteTabView owner;

	ThirdTabTouchListener(QuoteTabView quoteTabView) {
		this.owner = quoteTabView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(2);

			owner.contentContainer.removeAllViews();
			owner.contentContainer.addView((View) owner.pages.get(2));

			owner.handler.sendEmptyMessage(7);

			result = true;
		}

		return result;
	}
}
