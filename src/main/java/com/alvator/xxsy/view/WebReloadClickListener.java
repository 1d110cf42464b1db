/*
 * Click handler for the reload button that requests the WebPanel's page data again with progress
 * shown.
 */
package com.alvator.xxsy.view;

import android.view.View;

final class WebReloadClickListener implements View.OnClickListener {
	final WebPanel panel;
	
	WebReloadClickListener(WebPanel owner) {
		this.panel = owner;
	}
	  
	  @Override
	  public final void onClick(View view)
	  {
	    this.panel.fetchData(true);
	  }
}
