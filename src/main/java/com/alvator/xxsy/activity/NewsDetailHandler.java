/*
 * Applies UI updates for the news detail screen. Message 0 shows the empty view. Message 1 writes
 * pageIndex between two string resources into sendText, and CommentCountWatcher sends it with the
 * number of remaining comment characters.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alvator.xxsy.R;

final class NewsDetailHandler extends Handler {
	
	private final NewsDetailActivity activity;
	
	NewsDetailHandler(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.emptyView.setVisibility(View.VISIBLE);
				break;
			
			case 1:
				activity.sendText.setText(activity.getResources().getString(R.string.main_newsdetails_comment_text3) + activity.pageIndex
						+ activity.getResources().getString(R.string.main_newsdetails_comment_text4));
				break;
		}
	}
	
}
