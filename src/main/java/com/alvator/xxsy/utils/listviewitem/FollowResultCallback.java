/*
 * Applies the reply to a follow request to the button that sent it.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.DataCallback;

import java.util.HashMap;

final class FollowResultCallback implements DataCallback {
	private final TextView followButton;
	private final BaseActivity activity;

	FollowResultCallback(final TextView followButton, final BaseActivity activity) {
		this.followButton = followButton;
		this.activity = activity;
	}

	@Override
	public final void onData(final HashMap result) {
		try {

			if ((result != null) && (result.size() != 0)) {

				if ("1".equals(result.get("code"))) {
					followButton.setText("已关注");
					followButton.setTextColor(activity.getResources().getColor(R.color.sub_text_official));
					followButton.setCompoundDrawables(null, null, null, null);
					// Disabling the button blocks a second follow request. Result 100 tells the
					// activity that started this one that the follow state changed.
					followButton.setEnabled(false);
					activity.setResult(100);
				}
				else {
					activity.showMessage((String) result.get("msgtxt"));
				}
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
