/*
 * Click handler for a WebTabPage. It reloads the page url held in editList when that is non-empty,
 * and otherwise has the page fetch its data afresh through loadFlagData.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class CurrentPageClickListener implements View.OnClickListener {
	final WebTabPage panel;
	
	CurrentPageClickListener(WebTabPage owner) {
		this.panel = owner;
	}

	@Override
	public final void onClick(View view){
	    if (!StringUtils.isEmpty(this.panel.editList)) {
	    	this.panel.loadUrl(this.panel.editList);
	    }
	    else {
	    	this.panel.loadFlagData();
	    }
	}
}
