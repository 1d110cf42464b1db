/*
 * Stops the timer only when the stored TIMERTASK_TIMES value is non-zero. It stores 0 and sends
 * message 0 to the panel's handler, mirroring the start listener so the stored value and the
 * messages stay paired.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;

public final class SlidingMenuTimerStopClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuTimerStopClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		// 停止定时器
		int times = PrefsReader.getInt2(owner.activity, "TIMERTASK", "TIMERTASK_TIMES");
		if (times != 0) {
			PrefsWriter.putInt(owner.activity, "TIMERTASK", "TIMERTASK_TIMES", 0);
			owner.handler.sendEmptyMessage(0);
		}

	}

}
