/*
 * Closes the login screen on click: it hides the soft keyboard first, then finishes with the
 * leftout/rightout animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;

final class LoginCloseClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginCloseClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onClick(View view) {
		try {
			InputMethodManager inputmethodmanager = (InputMethodManager) activity
					.getApplicationContext().getSystemService("input_method");
			// getCurrentFocus may return null when nothing has focus; any exception from hiding
			// the keyboard is swallowed so the screen still closes.
			if (inputmethodmanager.isActive()) {
				inputmethodmanager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(), 2);
			}
		} catch (Exception e) {
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}
}
