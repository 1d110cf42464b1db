/*
 * Handles the server reply to posting a news comment. When the code field parses to 1, it clears
 * and unfocuses the input, hides the keyboard, swaps the input bar for the reply bar, reloads the
 * article and stores the posted text in newsTag. Any other code shows the server's msgtxt.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import com.alvator.xxsy.utils.DataCallback;

final class CommentPostCallback implements DataCallback {
	
	private final NewsDetailActivity activity;
	
	private final String text;
	
	CommentPostCallback(NewsDetailActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public final void onData(HashMap map) {
		try {
			if (map == null) {
				return;
			}
			if (map.size() == 0) {
				return;
			}
			// A missing or non-numeric code throws here, and the catch below only logs it, so the
			// screen is left unchanged.
			int flag = Integer.parseInt((String) map.get("code"));
			if (flag == 1) {
				activity.commentInput.setText("");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				activity.commentInput.clearFocus();
				activity.inputBar.setVisibility(View.GONE);
				activity.replyBar.setVisibility(View.VISIBLE);
				activity.loadNewsDetail();
				activity.newsTag = text;
			} else {
				activity.showMessage((String) map.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
