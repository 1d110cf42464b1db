/*
 * Handles messages posted to the account screen. Message 10 hides its photo panel. Message 100
 * starts a LauncherPreferenceInitTask on a new thread, finishes each stacked activity that is not
 * an AccountActivity, then opens MainActivity. Messages with any other what value are ignored.
 */
package com.alvator.xxsy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.AppManager;

final class AccountMessageHandler extends Handler {
	final AccountActivity activity;

	AccountMessageHandler(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 10: {
			AccountActivity.hidePhotoPanel(activity);
			break;
		}
		case 100: {
			new Thread(new LauncherPreferenceInitTask(this)).start();
			// close every open activity except the account screen before returning to the main screen
			if (AppManager.getActivityStack().size() != 0) {
				for (int i = 0; i < AppManager.getActivityStack().size(); ++i) {
					Activity activity = (Activity) AppManager.getActivityStack().get(i);
					if (!(activity instanceof AccountActivity)) {
						activity.finish();
					}
				}
			}
			ActivityNavigator.startActivity(this.activity, new Intent(this.activity, MainActivity.class), true);
			// Called after the start request so the right-slide animation applies to the switch
			// into MainActivity.
			this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
		}
	}
}
