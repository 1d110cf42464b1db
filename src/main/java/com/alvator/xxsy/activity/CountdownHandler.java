/*
 * Drives the verification-code button countdown in RegisterActivity. CountdownTask sends a what 1
 * message after each decrement of countdownSeconds. While the count is above zero, the handler
 * shows the remaining seconds on a grey, disabled button. Once it reaches zero, it restores the
 * red, enabled button and stops the timer.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.R;

final class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 1:
                // Example: countdownSeconds 60 becomes 59 on the first tick and the button reads
                // 59; the tick that brings it to 0 takes the else branch.
                if (activity.countdownSeconds > 0) {
                    activity.getCodeButton.setBackgroundColor(activity
                            .getResources().getColor(R.color.text_gray_unit));
                    activity.getCodeText.setText((new StringBuilder(String
                            .valueOf(activity.countdownSeconds))).toString());
                    activity.getCodeButton.setEnabled(false);
                    activity.getCodeButton.postInvalidate();
                } else {
                    // countdown finished: re-enable the button and stop the timer
                    activity.getCodeButton.setBackgroundColor(activity
                            .getResources().getColor(R.color.text_red));
                    activity.getCodeText.setText(activity.getResources()
                            .getString(R.string.register_get_code));
                    activity.getCodeButton.setEnabled(true);
                    activity.getCodeButton.postInvalidate();
                    // Reset to 60 so the next countdown starts full. Cancelling the Timer and
                    // TimerTask stops further ticks, and the null checks let this run when either
                    // is already gone.
                    activity.countdownSeconds = 60;
                    if (activity.countdownTimer != null) {
                        activity.countdownTimer.cancel();
                        RegisterActivity.clearTimer(activity);
                    }
                    if (activity.countdownTask != null) {
                        activity.countdownTask.cancel();
                        RegisterActivity.clearTask(activity);
                    }
                }
        }
    }
}
