/*
 * Switches the owning StockTabView to its second page when a touch on the tab is released, loads
 * fundPage's data the first time that page is shown, then sends message 1 to the owner's handler.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

/**
 * 第二个tab点击事件
 */
final class SecondTabListener implements View.OnTouchListener {
	SecondTabListener(StockTabView stockTabPage) {
		this.owner = stockTabPage;
	}
	private final StockTabView owner;
	/**
	 * 重写点击事件
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(1);
			owner.contentContainer.removeAllViews();
			owner.contentContainer
					.addView((View) owner.pages.get(1));
			// needsLoad is cleared after loadData, so later visits reuse the loaded page; a null
			// fundPage just skips loading.
			if (owner.fundPage != null
					&& owner.fundPage.needsLoad) {
				owner.fundPage.loadData();
				owner.fundPage.needsLoad = false;
			}
			owner.handler.sendEmptyMessage(1);
			return true;
		}
		return false;
	}
}
