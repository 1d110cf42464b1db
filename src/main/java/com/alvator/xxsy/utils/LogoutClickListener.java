/*
 * Runs when the user cancels the relogin dialog. It finishes every activity in AppManager's stack,
 * marks the app logged out, and tears down XMPP. It then blanks the stored account data and opens
 * LoginActivity.
 */
package com.alvator.xxsy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.LoginActivity;
import com.alvator.xxsy.xmpp.manager.XmppConnection;
import com.alvator.xxsy.xmpp.task.XmppTaskManager;

final class LogoutClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final Dialog dialog;

	LogoutClickListener(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		for (int i = 0; i < AppManager.getActivityStack().size(); i++) {
			((Activity) AppManager.getActivityStack().get(i)).finish();
		}
		// 修改登录状态
		AppManager.setLoggedIn(false);

		// 断开xmpp连接
		try {
			// Errors while disconnecting are ignored, so logout still goes on when the link is
			// already gone.
			XmppConnection.disconnect();
		} catch (Exception e) {
		}

		XmppTaskManager.stop(this.activity);
		// 清除用户信息并跳转到登陆
		PrefsWriter.putString(this.activity, "USER_INFO", "USER_NAME", "");
		PrefsWriter.putString(this.activity, "USER_INFO", "USER_PWD", "");
		PrefsWriter.putString(this.activity, "USER_INFO", "USER_PHONE", "");
		PrefsWriter.putString(this.activity, "USER_INFO", "USER_ID", "");
		ActivityNavigator.startActivity(this.activity, new Intent(this.activity, LoginActivity.class), true);

		this.dialog.dismiss();
	}

}
