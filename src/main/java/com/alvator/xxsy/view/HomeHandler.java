/*
 * Bound to the looper of the thread that creates HomeView. It turns message 999 into a fresh
 * home-index request whose result goes to ChartDataCallback for an in-place chart update, and
 * ignores every other message.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

/**
 * 首页HomeView的Handler类（定时任务处理）
 */
final class HomeHandler extends Handler {
	final HomeView owner;

	HomeHandler(HomeView owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 999:
			// The false flag sits in the slot where loadData passes showLoading.
			new JSONObjectAsyncTasker(owner.activity, ServerUrls.homeIndexUrl,
					new ChartDataCallback(owner), false)
					.execute(new HashMap[] { new HashMap() });
			break;
		default:
			break;
		}
	}
}
