/*
 * Receives the XMPP login result. Result 0 shows a success toast and closes the relogin dialog;
 * any other result leaves the dialog open.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.widget.Toast;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.xmpp.task.XmppTaskCallback;

final class LoginTaskCallback implements XmppTaskCallback {
	final LoginResultCallback owner;
	private final BaseActivity activity;
	private final Dialog dialog;

	LoginTaskCallback(LoginResultCallback loginresultcallback, BaseActivity activity, Dialog dialog) {
		this.owner = loginresultcallback;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onComplete(int result) {
		switch (result) {
		case 0:
			Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
			if (LoginDialogFactory.callback != null) {
				ReloginCallback callback = LoginDialogFactory.callback;
			}
			// The dialog is dismissed only on success, so the user can retry or log out after a
			// failure.
			this.dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
