/*
 * Checks whether this app's process is currently at foreground importance.
 */
package com.alvator.xxsy.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public final class ProcessUtils {

	/**
	 * Returns true only when a running process named exactly as the package has
	 * IMPORTANCE_FOREGROUND. Despite the method name, a true result means foreground.
	 */
	public static boolean isAppInBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String pacakgeName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (appProcesses != null) {
			// 本应用进程处于前台时返回true
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(pacakgeName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}

			Log.v("appstate:", "程序运行在后台");
			return false;
		} else {
			// A null process list also gives false, but nothing is logged.
			return false;
		}
	}
}
