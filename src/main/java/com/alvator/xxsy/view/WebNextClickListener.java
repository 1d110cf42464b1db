/*
 * Click handler for the WebPanel's next button. It loads nextUrl when that is set, and otherwise
 * requests the page data again with progress shown.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class WebNextClickListener implements View.OnClickListener {
	final WebPanel panel;

	WebNextClickListener(WebPanel owner) {
		this.panel = owner;
	}

	@Override
	public final void onClick(View view)
	{
		if (!StringUtils.isEmpty(this.panel.nextUrl)) {
			this.panel.loadPage(this.panel.nextUrl);
		} else {
			this.panel.fetchData(true);
		}
	}
}
