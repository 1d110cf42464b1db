/*
 * Click handler for the WebPanel's back button. It loads prevUrl only when that is non-empty and
 * pageType parses to a non-zero number, so the default "0" blocks it.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class WebPrevClickListener implements View.OnClickListener {
	final WebPanel panel;
	
	WebPrevClickListener(WebPanel owner) {
		this.panel = owner;
	}

	@Override
	public final void onClick(View view)
	{
	  if ((!StringUtils.isEmpty(this.panel.prevUrl)) && (Integer.parseInt(this.panel.pageType) != 0)) {
	    this.panel.loadPage(this.panel.prevUrl);
	  }
	}
}
