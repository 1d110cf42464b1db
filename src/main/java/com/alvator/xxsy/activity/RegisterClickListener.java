/*
 * Opens the registration activity from the login activity and replaces the default transition with
 * the slide_in_up and stay animations.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;

final class RegisterClickListener implements android.view.View.OnClickListener {
	
	private final LoginActivity activity;
	
	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ActivityNavigator.startActivity(activity, new Intent(activity, RegisterActivity.class), false);
		activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
	}
	
}
