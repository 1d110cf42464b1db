/*
 * Click handler that makes the owning WebTabPage fetch its data again through loadFlagData.
 */
package com.alvator.xxsy.view;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final WebTabPage panel;
	
	RefreshClickListener(WebTabPage owner) {
		this.panel = owner;
	}

	@Override
	public final void onClick(View view)
	{
		this.panel.loadFlagData();
	}
}
