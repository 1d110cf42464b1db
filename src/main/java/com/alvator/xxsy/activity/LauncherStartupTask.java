/*
 * Prepares preferences at launch. It resets the first-refresh groups, makes sure a USER_ID and a
 * TIMERTASK_TIMES count exist, and manages a cache of news IDs that expires after a fixed age and
 * is otherwise loaded into AppManager.
 */
package com.alvator.xxsy.activity;

import java.util.ArrayList;
import java.util.List;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

final class LauncherStartupTask implements Runnable {
	final LauncherActivity activity;

	LauncherStartupTask(LauncherActivity launcheractivity) {
		activity = launcheractivity;
	}

	@Override
	public void run() {
		PrefsWriter.clearPrefs(activity
				.getApplicationContext(), "FIRST_FRESH_COMPANY");
		PrefsWriter.clearPrefs(activity
				.getApplicationContext(), "FIRST_FRESH_INFOMATION");
		if (StringUtils.isEmpty(PrefsReader
				.getString2(activity.getApplicationContext(),
						"USER_INFO", "USER_ID")))
			PrefsWriter.putString(activity
					.getApplicationContext(), "USER_INFO",
					"USER_ID", "4b1d5ac5e1e544b69fd96d1e6fc67878");
		// A stored value of -1 is treated as unset and replaced with 10000.
		if (PrefsReader.getInt2(activity
				.getApplicationContext(), "TIMERTASK",
				"TIMERTASK_TIMES") == -1)
			PrefsWriter
					.putInt(activity.getApplicationContext(),
							"TIMERTASK", "TIMERTASK_TIMES",
							10000);
		// 缓存文件加载到内存中
		long l = activity.getApplicationContext().getSharedPreferences(
				"NEWS_IDS_FILE", 1).getLong("NEWS_TIME", 0L);
		// A NEWS_TIME of 0 means the cache has no start time yet, so the current time is recorded
		// and nothing is loaded.
		if (l == 0L) {
			PrefsWriter.putLong(
					activity.getApplicationContext(),
					"NEWS_IDS_FILE", "NEWS_TIME",
					Long.valueOf(System.currentTimeMillis()));
		} else if (System.currentTimeMillis() - l >= 10080000L) {
			// The cache is dropped and restarted once 10,080,000 ms (2 hours 48 minutes) have
			// passed since NEWS_TIME; for example, a start time three hours old is cleared.
			PrefsWriter.clearPrefs(activity.getApplicationContext(),
					"NEWS_IDS_FILE");
			PrefsWriter.putLong(
					activity.getApplicationContext(),
					"NEWS_IDS_FILE", "NEWS_TIME",
					Long.valueOf(System.currentTimeMillis()));
		} else {
			String s = PrefsReader.getString2(
					activity.getApplicationContext(),
					"NEWS_IDS_FILE", "NEWSIDS");
			if (!StringUtils.isEmpty(s)) {
				List list = new ArrayList();
				// NEWSIDS is comma-separated; each piece is kept as a string in stored order
				// before the list goes to AppManager.
				for (String id : s.split(",")) {
					list.add(id);
				}
				AppManager.setNewsIds(list);
			}
		}
	}
}
