/*
 * Switches the owning StockTabView to its first page when a touch on the tab is released, making
 * pages.get(0) the only content and sending message 0 to the owner's handler.
 */
package com.alvator.xxsy.view.tab;

import android.view.MotionEvent;
import android.view.View;

/**
 * 第一个tab点击事件
 */
final class FirstTabListener implements View.OnTouchListener {
	FirstTabListener(StockTabView stockTabPage) {
		this.owner = stockTabPage;
	}

	private final StockTabView owner;

	/**
	 * 重写点击事件
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Consuming the down event is what lets the matching ACTION_UP reach this listener; other
		// actions return false.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			owner.selectTab(0);
			owner.contentContainer.removeAllViews();
			owner.contentContainer
					.addView((View) owner.pages.get(0));
			owner.handler.sendEmptyMessage(0);
			return true;
		}
		return false;
	}

}
