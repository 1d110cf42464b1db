/*
 * Static helpers that start another screen from a BaseActivity, optionally adding string extras
 * from two parallel arrays and optionally finishing the caller after the launch.
 */
package com.alvator.xxsy.utils;

import android.content.Intent;

import com.alvator.xxsy.activity.BaseActivity;

public final class ActivityNavigator {
	public static void startActivity(BaseActivity activity, Intent intent, boolean finish) {
		activity.startActivity(intent);
		if (finish) {
			activity.finish();
		}
	}

	public static void startActivityWithExtrasForResult(BaseActivity activity, Intent intent, String[] keys, String[] values, int requestCode) {
		// Keys and values are paired by index; if the arrays differ in length, no extra is added
		// and no activity is started.
		if (keys.length == values.length) {
			for (int i = 0; i < keys.length; i++) {
				intent.putExtra(keys[i], values[i]);
			}
			activity.startActivityForResult(intent, requestCode);
		}
	}

	public static void startActivityWithExtras(BaseActivity activity, Intent intent, String[] keys, String[] values, boolean finish) {
		if (keys.length == values.length) {
			for (int i = 0; i < keys.length; i++) {
				intent.putExtra(keys[i], values[i]);
			}
			activity.startActivity(intent);
			// The caller is finished only after startActivity has been called.
			if (finish) {
				activity.finish();
			}
		}
	}
}
