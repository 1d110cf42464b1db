package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.utils.ActivityNavigator;

/**
 * The five rows of the about page (version_actionlayout00..04) open, in order: about XXSY, help,
 * feedback, disclaimer, cooperation.
 */
final class AboutItemClickListener implements View.OnClickListener {
	private static final Class[] SCREENS = { XXSYActivity.class, HelpActivity.class, FeedBackActivity.class,
			MianZeSMActivity.class, WorkTogetherActivity.class };
	private final AboutUsActivity activity;
	private final int index;

	AboutItemClickListener(AboutUsActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.startActivity(activity, new Intent(activity, SCREENS[index]), false);
	}
}
