/*
 * Opens the about screen from the sliding menu panel's activity on click, using the shared
 * navigator with its last flag false.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.AboutUsActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

public final class SlidingMenuAboutClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuAboutClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		ActivityNavigator.startActivity(owner.activity, new Intent(owner.activity, AboutUsActivity.class), false);

	}

}
