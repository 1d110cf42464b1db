/*
 * Handles a click on a follow button. It reads the stored user id and sends a user whose id
 * matches the fixed value in the code to the login screen. Otherwise it posts the row's stock code
 * to the follow endpoint in the background. FollowResultCallback receives the reply and updates
 * the same button.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.LoginActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

final class FollowClickListener implements View.OnClickListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView followButton;

	FollowClickListener(final BaseActivity activity, final HashMap<String, String> data,
		final TextView followButton) {
		this.activity = activity;
		this.data = data;
		this.followButton = followButton;
	}

	@Override
	public final void onClick(final View v) {
		final String user_id = PrefsReader.getString2(activity, "USER_INFO", "USER_ID");
		// The constant sits on the left of equals, so a null stored id gives false and the request
		// branch runs instead of an exception being thrown.
		if ("4b1d5ac5e1e544b69fd96d1e6fc67878".equals(user_id)) {
			final Intent intent = new Intent(activity, LoginActivity.class);
			ActivityNavigator.startActivity(activity, intent, false);
		}
		else {
			final String url = ServerUrls.attentionCompanyUrl;
			// The callback holds the button and the activity so it can change the button once the
			// asynchronous post finishes.
			final DataCallback call = new FollowResultCallback(followButton, activity);
			final String[] v_name = new String[] { "secuCode" };
			final String[] v_value = new String[] { data.get("st_code") };
			final PostImgAsyncTasker getHttpData = new PostImgAsyncTasker(activity, url, call);
			// The name and value arrays pair up by index, so secuCode carries st_code.
			getHttpData.execute(RequestParamUtils.toNameValuePairs(v_name, v_value));
		}
	}
}
