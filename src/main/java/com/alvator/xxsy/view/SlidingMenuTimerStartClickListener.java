/*
 * Starts the timer only when the stored TIMERTASK_TIMES value is 0. It stores 5000 and sends
 * message 1 to the panel's handler, so repeated taps send nothing more.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;

public final class SlidingMenuTimerStartClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuTimerStartClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		// 启动定时器
		int times = PrefsReader.getInt2(owner.activity, "TIMERTASK", "TIMERTASK_TIMES");
		if (times == 0) {
			PrefsWriter.putInt(owner.activity, "TIMERTASK", "TIMERTASK_TIMES", 5000);
			owner.handler.sendEmptyMessage(1);
		}

	}

}
