/*
 * Drives periodic refresh ticks only during the 09:30–11:30 and 13:00–15:00 windows. Each tick is
 * a TradingTimerTask that reads refreshPending and sends a message to the shared Handler. After a
 * tick clears refreshPending, nothing is sent until something sets it true again.
 */
package com.alvator.xxsy.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public final class TradingTimer {
     public boolean refreshPending;
     private TimerTask task;
     private Timer timer;
     public boolean enabled;
     Handler handler;

	public TradingTimer(Handler handler) {
	    super();
	    this.refreshPending = true;
	    this.enabled = true;
	    this.handler = handler;
    }

     /**
      * Clearing task lets a later start() schedule again, but only after enabled is set back to
      * true.
      */
     public final void stop() {
        this.enabled = false;
        if(this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        if(this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
     }

     public final void start(int period) {
        // Only schedule during trading hours
        if(this.task == null && period != 0 && this.enabled && 
        		(StringUtils.isInTimeRange("09:30:00", "11:30:00")
        				|| StringUtils.isInTimeRange("13:00:00", "15:00:00"))) {
            this.task = new TradingTimerTask(this);
            this.timer = new Timer();
            // The first tick runs 100 ms after scheduling, then every period ms. A zero period, an
            // existing task, a disabled timer or a call outside both windows schedules nothing.
            this.timer.schedule(task, 100, period);
        }
     }
}
