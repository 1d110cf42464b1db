/*
 * Opens the work-together screen from the sliding menu panel's activity on click, through the
 * shared navigator with its last flag false.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.WorkTogetherActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

public final class SlidingMenuWorkTogetherClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuWorkTogetherClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		ActivityNavigator.startActivity(owner.activity, new Intent(owner.activity, WorkTogetherActivity.class), false);

	}

}
