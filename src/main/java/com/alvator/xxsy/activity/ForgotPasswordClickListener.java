/*
 * Starts the password reset activity from the login activity when the attached view is clicked,
 * using the shared navigator helper.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.utils.ActivityNavigator;

final class ForgotPasswordClickListener implements View.OnClickListener {
	
	private final LoginActivity activity;
	
	ForgotPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ActivityNavigator.startActivity(activity, new Intent(activity, AccountResetPwdActivity.class), false);
	}
	
}
