/*
 * Runnable that moves a RollViewPager to its next page index and then signals the pager's handler
 * with an empty message.
 */
package com.alvator.xxsy.ui;

final class RollAutoScrollTask implements Runnable {
	final RollViewPager pager;

	private RollAutoScrollTask(RollViewPager rollViewPager) {
		pager = rollViewPager;
	}
	
	RollAutoScrollTask(RollViewPager RollViewPager, byte b) {
		this(RollViewPager);
		
	}
	
	@Override
	public final void run() {
		// With 3 image URLs, index 2 becomes (1 + 2) % 3 = 0, so the pager wraps to the first
		// page; an empty URL list throws ArithmeticException here.
		pager.currentIndex = (1 + pager.currentIndex)
				% pager.imageUrls.size();
		pager.handler.obtainMessage().sendToTarget();
	}
}
