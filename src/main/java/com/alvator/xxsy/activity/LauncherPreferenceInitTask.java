/*
 * Resets stored user state for AccountMessageHandler. It clears the two first-refresh groups,
 * USER_INFO and USER_PIC, then writes a fixed USER_ID back when none reads back, so later lookups
 * of USER_ID find a value.
 */
package com.alvator.xxsy.activity;

import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

final class LauncherPreferenceInitTask implements Runnable {
	final AccountMessageHandler owner;

	LauncherPreferenceInitTask(
			AccountMessageHandler accountmessagehandler) {
		owner = accountmessagehandler;
	}

	@Override
	public void run() {
		PrefsWriter.clearPrefs(owner.activity.getApplicationContext(),
				"FIRST_FRESH_COMPANY");
		PrefsWriter.clearPrefs(owner.activity.getApplicationContext(),
				"FIRST_FRESH_INFOMATION");
		PrefsWriter.clearPrefs(owner.activity.getApplicationContext(),
				"USER_INFO");
		PrefsWriter.clearPrefs(owner.activity.getApplicationContext(),
				"USER_PIC");
		// The ID must be written after USER_INFO is cleared, otherwise the clear above would erase
		// it.
		if (StringUtils.isEmpty(PrefsReader
				.getString2(owner.activity.getApplicationContext(),
						"USER_INFO", "USER_ID")))
			PrefsWriter.putString(owner.activity
					.getApplicationContext(), "USER_INFO",
					"USER_ID", "4b1d5ac5e1e544b69fd96d1e6fc67878");
	}
}
