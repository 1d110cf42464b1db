/*
 * Runnable that UiPostCallback posts to the UI thread; it shows a short Weibo status toast chosen
 * by messageType.
 */
package com.alvator.xxsy.view.share;

import android.widget.Toast;

import com.alvator.xxsy.activity.BaseActivity;

final class ToastRunnable implements Runnable {
	final UiPostCallback callback;
	private final int messageType;
	private final BaseActivity activity;

	ToastRunnable(UiPostCallback callback, BaseActivity activity) {
		this.callback = callback;
		// The constructor fixes this at 3, so run() always takes the bind-timeout case.
		this.messageType = 3;
		this.activity = activity;
		
	}
	
	@Override
	public final void run() {
		switch (messageType) {
		case 0:// 新发微博成功
			// The duration argument 0 equals Toast.LENGTH_SHORT, as in every case below.
			Toast.makeText(activity, "新浪微博发送成功", 0).show();
			break;
		case 1:
			Toast.makeText(activity, "io", 0).show();
			break;
		case 2: // 新发微博出错
			Toast.makeText(activity, "新浪微博发送出错", 0).show();
			break;
		case 3: // 绑定超时
			Toast.makeText(activity, "新浪微博绑定超时", 0).show();
			break;
		default:
			break;
		}
	}
}
