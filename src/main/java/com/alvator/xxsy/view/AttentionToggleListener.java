/*
 * Reloads the owner's data on click with the flags (false, true), the same pair used after a
 * successful unfollow.
 */
package com.alvator.xxsy.view;

import android.view.View;

final class AttentionToggleListener implements View.OnClickListener {

	final HomeView owner;

	AttentionToggleListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onClick(View v) {
		// 重新刷新数据
		owner.loadData(false, true);

	}

}
