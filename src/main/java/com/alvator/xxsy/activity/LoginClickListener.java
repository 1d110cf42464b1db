/*
 * Validates the login form before calling LoginActivity.login. The trimmed account and password
 * must both be non-empty. The account is then checked as an email if it contains @, and as a
 * mobile number otherwise.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.StringUtils;

final class LoginClickListener implements android.view.View.OnClickListener {
	
	private final LoginActivity activity;
	
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String account = activity.userNameInput.getText().toString().trim();
		String password = activity.passwordInput.getText().toString().trim();
		
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
			activity.showMessage(activity.getResources().getString(R.string.msg9));
		} else {
			// An @ sends the account down the email path with type "0". For example, 13800000000
			// has no @ and, if it passes the mobile check, logs in with type "1".
			if (account.contains("@")) {
				if (!AppManager.isEmail(account)) {
					activity.showMessage(activity.getResources().getString(R.string.msg7));
				} else {
					LoginActivity.login(activity, account, password, "local", "0");
				}
			} else if (!AppManager.isMobileNumber(account)) {
				activity.showMessage(activity.getResources().getString(R.string.msg8));
			} else {
				LoginActivity.login(activity, account, password, "local", "1");
			}
		}
	}
	
}
