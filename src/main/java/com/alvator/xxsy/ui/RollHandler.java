/*
 * On any message, moves the RollViewPager to its currentIndex and re-arms the next timed roll
 * through startRolling.
 */
package com.alvator.xxsy.ui;

import android.os.Handler;
import android.os.Message;

final class RollHandler extends Handler
{
	final RollViewPager pager;

	RollHandler(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		pager.setCurrentItem(this.pager.currentIndex);
		pager.startRolling();
	}
}
