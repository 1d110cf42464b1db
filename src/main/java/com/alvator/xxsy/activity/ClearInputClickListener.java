/*
 * Click handler that empties the LoginActivity user-name input and changes no other field or
 * state.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {
	final LoginActivity activity;

	ClearInputClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onClick(View view) {
		activity.userNameInput.setText("");
	}

}
