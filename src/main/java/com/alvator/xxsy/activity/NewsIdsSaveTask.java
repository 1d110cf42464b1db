/*
 * Saves the news ids held by AppManager into preferences as one comma-separated string; for
 * example, ids a, b and c become "a,b,c". A null or empty list writes nothing, so the stored value
 * stays as it was.
 */
package com.alvator.xxsy.activity;

import java.util.List;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;

final class NewsIdsSaveTask implements Runnable {
	
	private final MainActivity activity;
	
	NewsIdsSaveTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		List<String> newsIDList = AppManager.getNewsIds();
		
		if (newsIDList != null && newsIDList.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < newsIDList.size(); i++) {
				if (i != newsIDList.size() - 1) {
					sb.append(newsIDList.get(i) + ",");
				} else {
					sb.append(newsIDList.get(i));
				}
			}
			PrefsWriter.putString(activity.getApplicationContext(), "NEWS_IDS_FILE", "NEWSIDS", sb.toString());
		}
	}
	
}
