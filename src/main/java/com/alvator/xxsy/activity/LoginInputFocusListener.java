/*
 * Switches the user-name field's background with focus: the focused drawable when focus is gained,
 * and the plain drawable on loss only when the trimmed text is empty.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class LoginInputFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;

	LoginInputFocusListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onFocusChange(View view, boolean flag) {
		if (flag) {
			activity.userNameInput
					.setBackgroundResource(R.drawable.login_input_focus);
		} else if (StringUtils.isEmpty(activity.userNameInput.getText()
				.toString().trim())) {
			activity.userNameInput.setBackgroundResource(R.drawable.login_input);
		}
	}
}
