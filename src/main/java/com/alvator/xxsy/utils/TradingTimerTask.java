/*
 * Timer tick: inside either trading window, and while refreshPending is set, it clears the flag
 * and sends empty message 999 to the owner's Handler, so at most one message goes out each time
 * the flag is reset.
 */
package com.alvator.xxsy.utils;

import java.util.TimerTask;

final class TradingTimerTask extends TimerTask {
     final TradingTimer owner;

	TradingTimerTask(TradingTimer owner) {
	    super();
	    this.owner = owner;
	    
    }
     
     public final void run() {
        if((!StringUtils.isInTimeRange("09:30:00", "11:30:00") && !StringUtils.isInTimeRange("13:00:00", "15:00:00")) || 
        		!this.owner.refreshPending) {
            return;
        }

        this.owner.refreshPending = false;
        this.owner.handler.sendEmptyMessage(999);
     }
}
