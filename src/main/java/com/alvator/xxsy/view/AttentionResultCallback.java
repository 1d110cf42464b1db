/*
 * Handles the server reply after a company is followed. When the reply's code is exactly the
 * string "1", it reloads the owner's data and raises the ATTENTION_COMPANY refresh flag.
 */
package com.alvator.xxsy.view;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;

import java.util.HashMap;

final class AttentionResultCallback implements DataCallback {

	final HomeView owner;

	AttentionResultCallback(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onData(HashMap data) {

		try {
			if (data != null && "1".equals((String) data.get("code"))) {
				// 重新刷新数据
				owner.loadData(false, false);
				AppManager.setRefreshFlag("ATTENTION_COMPANY");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
