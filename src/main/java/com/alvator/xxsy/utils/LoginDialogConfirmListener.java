/*
 * Runs when the user confirms the relogin dialog. It disconnects XMPP, waits briefly for the link
 * to drop, then reads the stored credentials and starts an asynchronous HTTP login.
 * LoginResultCallback handles the reply and later dismisses the dialog on success.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.xmpp.manager.XmppConnection;

final class LoginDialogConfirmListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final Dialog dialog;

	LoginDialogConfirmListener(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		// 等待xmpp长连接释放后在重新登录
		XmppConnection.disconnect();
		int count = 0;
		// The loop waits up to four 500 ms sleeps, about 2 s at most, on the thread that delivered
		// the click.
		while (XmppConnection.isConnected() && count < 4) {
			count++;
			try {
				Thread.sleep(500);
			} catch (Exception e) {
			}
		}

		// 异步任务请求登录
		ResultCallback loginCallback = new LoginResultCallback(this.activity, this.dialog);
		JSONObjectAsyncTasker t = new JSONObjectAsyncTasker(this.activity, ServerUrls.userLoginUrl, loginCallback, true);
		final BaseActivity context = this.activity;

		LoginHelper.beforeLogin();
		final String username = PrefsReader.getString2(context, "USER_INFO", "USER_PHONE");
		final String password = PrefsReader.getString2(context, "USER_INFO", "USER_PWD");
		final String flag = PrefsReader.getString2(context, "USER_INFO", "LOGIN_FLAG");

		if (username.contains("@")) {
			t.execute(RequestParamUtils.toHashMap(new String[] { "userName", "password", "loginFlag", "loginType" }, new String[] { username.replace("@", "*"),
					EncryptUtils.md5Hex(password, false), flag, "0" }));

		} else if (AppManager.isMobileNumber(username)) {
			// A mobile number is sent as is with loginType "1". A username matching neither test
			// sends no request, and the dialog stays open.
			t.execute(RequestParamUtils.toHashMap(new String[] { "userName", "password", "loginFlag", "loginType" }, new String[] { username, EncryptUtils.md5Hex(password, false), flag, "1" }));
		}

	}

}
