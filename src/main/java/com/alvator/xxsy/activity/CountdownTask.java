/*
 * Timer tick for the registration countdown: decrements the activity's countdownSeconds by one and
 * posts message 1 so CountdownHandler, not the timer thread, updates the button.
 */
package com.alvator.xxsy.activity;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void run() {
        activity.countdownSeconds = -1 + activity.countdownSeconds;
        activity.countdownHandler.sendEmptyMessage(1);
    }
}
