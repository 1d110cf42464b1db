package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

/**
 * DragListAdapter reports 2 when every row is ticked and 1 otherwise; the select-all box follows.
 */
final class AttentionCompanyEditHandler extends Handler {
	final AttentionCompanyEditActivity activity;

	AttentionCompanyEditHandler(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter.setCheckAll(msg.what == 2);
		activity.selectAllBox.setChecked(msg.what == 2);
	}
}
