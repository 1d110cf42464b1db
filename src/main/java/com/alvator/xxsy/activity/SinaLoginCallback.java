/*
 * Receives the Weibo profile and logs in with it. The url and name values are kept on
 * LoginActivity for the profile-completion screen, and the id becomes the login account under the
 * flag "sina".
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.utils.ApiCallback;

final class SinaLoginCallback implements ApiCallback {
	final SinaLoginClickListener listener;

	SinaLoginCallback(final SinaLoginClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(HashMap hashmap) {
		listener.activity.userName = (String) hashmap.get("url");
		listener.activity.password = (String) hashmap.get("name");
		LoginActivity.login(listener.activity, (String) hashmap.get("id"),
				"YOUR_SOCIAL_LOGIN_PASSWORD", "sina", "");
	}

}
