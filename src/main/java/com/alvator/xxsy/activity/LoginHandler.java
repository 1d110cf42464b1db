/*
 * Handler for LoginActivity; every message, whatever its what code, calls setButtonsEnabled with
 * false.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void handleMessage(Message message) {
		LoginActivity.setButtonsEnabled(activity, false);
	}

}
