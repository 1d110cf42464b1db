/*
 * Handler that stores a TradingTimer sent with message code 300 in the owning TabbedPanel's
 * pageData. It only stores one when none is held yet, so the first timer delivered wins and later
 * ones are ignored.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.TradingTimer;

final class ConfigHandler extends Handler {
	final TabbedPanel owner;
	
	 ConfigHandler(TabbedPanel owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public final void handleMessage(Message msg) {
			  switch (msg.what)
			  {
			    case 300:
			      if (this.owner.pageData == null) {
			    	  this.owner.pageData = ((TradingTimer)msg.obj);
			      }
			      break;
			    default:
			      break;
			  }
	}
}
