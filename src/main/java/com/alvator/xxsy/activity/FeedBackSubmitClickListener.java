/*
 * Checks feedback before FeedBackActivity.submitFeedback sends it. A user with no USER_NICK saved
 * under USER_INFO is alerted and sent to AccountUpdateNickActivity. Otherwise the trimmed text
 * must be non-empty and at most 300 characters.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.StringUtils;

final class FeedBackSubmitClickListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackSubmitClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(PrefsReader.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"))) {
			activity.showMessage(activity.getResources().getString(R.string.feedback_no_nick_alert));
			ActivityNavigator.startActivity(activity, new Intent(activity, AccountUpdateNickActivity.class), false);
			return;
		}
		String content = activity.contentEdit.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			activity.showMessage(activity.getResources().getString(R.string.feedback_no_content_alert));
		} else if (content.length() > 300) {
			activity.showMessage("字数不能超过300字");
		} else {
			FeedBackActivity.submitFeedback(activity, content);
		}
	}
}
