/*
 * Returns the sliding menu to its content view on click.
 */
package com.alvator.xxsy.view;

import android.view.View;

public final class SlidingMenuContentClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuContentClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		owner.slidingMenu.showContent();

	}

}
