/*
 * Routes launcher messages to the next screen: what 1 opens MainActivity, what 2 opens
 * GuidePagerActivity, and any other code is ignored.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.ActivityNavigator;

final class LauncherHandler extends Handler {
	final LauncherActivity activity;

	LauncherHandler(LauncherActivity launcheractivity) {
		activity = launcheractivity;
	}

	@Override
	public void handleMessage(Message message) {
		// LauncherLoginCallback posts what 1 on every outcome of its login attempt.
		switch (message.what) {
		default:
			break;
		case 1:
			ActivityNavigator.startActivity(activity, new Intent(
					activity, MainActivity.class), true);
			break;
		case 2:
			ActivityNavigator.startActivity(
					activity,
					new Intent(activity,
							GuidePagerActivity.class), true);
			break;
		}
		
	}

}
