/*
 * Starts Weibo login on click after calling LoginActivity.enableHint and setting AppManager's
 * login flag; the result arrives in SinaLoginCallback.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	SinaLoginClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onClick(View view) {
		LoginActivity.enableHint(activity);
		AppManager.setLoginFlag(true);
		WeiboHelper.login(activity, new SinaLoginCallback(this));
	}

}
