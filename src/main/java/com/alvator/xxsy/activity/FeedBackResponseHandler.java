/*
 * Reports the outcome of a feedback submission by showing the reply's msgtxt. The screen closes
 * only when code parses to 1.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.utils.DataCallback;

final class FeedBackResponseHandler implements DataCallback {
	final FeedBackActivity activity;

	FeedBackResponseHandler(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onData(HashMap map) {
		try {
			// An empty map shows nothing. A missing or non-numeric code throws, is printed, and
			// also shows nothing.
			if (null == map || 0 == map.size()) {
				return;
			}
			if (Integer.parseInt((String) map.get("code")) == 1) {
				activity.showMessage((String) map.get("msgtxt"));
				activity.finish();
			} else {
				activity.showMessage((String) map.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
