/*
 * Gives the password field its focused background when it gains focus. On losing focus, it
 * restores the normal background only if the trimmed text is empty, so a filled field keeps the
 * focused look.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class LoginFocusListener implements View.OnFocusChangeListener {
	
	private final LoginActivity activity;
	
	LoginFocusListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.passwordInput.setBackgroundResource(R.drawable.login_focus_edittext_background);
		} else if (StringUtils.isEmpty(activity.passwordInput.getText().toString().trim())) {
			activity.passwordInput.setBackgroundResource(R.drawable.login_edittext_background);
		}
	}
	
}
