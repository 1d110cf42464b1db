/*
 * Click handler that loads the WebTabPage's stockCode url, filled from the title's prepage field.
 * It does so only when stockCode is non-empty and flagValue parses to a non-zero number.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class PrevPageClickListener implements View.OnClickListener {
	final WebTabPage panel;
	
	PrevPageClickListener(WebTabPage owner) {
		this.panel = owner;
	}

	@Override
	public final void onClick(View view){
	    if ((!StringUtils.isEmpty(this.panel.stockCode)) && (Integer.parseInt(this.panel.flagValue) != 0)) {
	      this.panel.loadUrl(this.panel.stockCode);
	      
	    }
	}
}
