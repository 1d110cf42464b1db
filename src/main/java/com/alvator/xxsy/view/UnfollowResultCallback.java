/*
 * Handles the unfollow reply. A null or empty map is ignored. Code 1 reloads data, shows a notice
 * and raises the refresh flag, while any other code shows the server's msgtxt.
 */
package com.alvator.xxsy.view;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;

import java.util.HashMap;

final class UnfollowResultCallback implements DataCallback {

	final HomeView owner;

	UnfollowResultCallback(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onData(HashMap data) {

		try {
			if (data == null || data.size() == 0) {
				return;
			} else if (Integer.parseInt((String) data.get("code")) == 1) {
				// 重新刷新数据
				owner.loadData(false, true);
				owner.activity.showMessage("取消关注");
				// 通知刷新
				AppManager.setRefreshFlag("ATTENTION_COMPANY");
			} else {
				owner.activity.showMessage((String) data.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
