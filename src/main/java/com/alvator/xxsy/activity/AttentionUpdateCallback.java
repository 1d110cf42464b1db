/*
 * Handles the server reply to an unfollow request on the follow-list edit screen. On success it
 * drops the ticked rows and resets every tick state; on failure it shows the server's message.
 */
package com.alvator.xxsy.activity;

import com.alvator.xxsy.utils.DataCallback;

import java.util.HashMap;

/**
 * After the server unfollows the ticked rows they leave the list, and back reports the change.
 */
final class AttentionUpdateCallback implements DataCallback {
	final AttentionCompanyEditActivity activity;

	AttentionUpdateCallback(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onData(HashMap map) {
		// A null or empty reply is ignored, leaving the list and ticks unchanged.
		if (map == null || map.size() == 0) return;
		if ("1".equals(map.get("code"))) {
			// `removeAll` matches the row objects held in `dlLayoutObj`, so that list must still
			// hold them here; it is cleared only afterwards.
			activity.editList.removeAll(activity.adapter.getdlLayoutObj());
			activity.adapter.getDeletList().clear();
			activity.adapter.getdlLayoutObj().clear();
			activity.adapter.setCheckAll(false);
			activity.selectAllBox.setChecked(false);
			activity.adapter.notifyDataSetChanged();
			AttentionCompanyEditActivity.markModified(activity);
		} else {
			activity.showMessage((String) map.get("msgtxt"));
		}
	}
}
