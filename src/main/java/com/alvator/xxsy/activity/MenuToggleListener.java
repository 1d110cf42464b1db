/*
 * Toggles the main screen's sliding menu on click: it shows the content if the menu is open and
 * otherwise opens the menu, as MainHandler does for message 99.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class MenuToggleListener implements View.OnClickListener {
	
	private final MainActivity activity;
	
	MenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.slidingMenu.isMenuShowing()) {
			activity.slidingMenu.showContent();
		} else {
			activity.slidingMenu.showMenu();
		}
	}
	
}
