/*
 * Sets up QQ sharing for an activity and runs each share on a new thread through QQShareRunnable.
 */
package com.alvator.xxsy.utils;

import android.os.Bundle;

import com.alvator.xxsy.activity.BaseActivity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

/**
 * 
 * qq分享帮助类
 */
public final class QQShareHelper {

	/**
	 * This static value is replaced each time a helper is constructed, so the last helper built
	 * sets it.
	 */
	public static QQAuth qqAuth;

	BaseActivity activity;

	private Tencent tencent;

	QQShare qqShare;

	public int pendingCount = 0;

	public QQShareHelper(BaseActivity activity) {
		this.activity = activity;
		qqAuth = QQAuth.createInstance(AppManager.qqAppId, activity.getApplicationContext());
		// The QQShare is created from the auth's token, so QQAuth must be set up first.
		qqShare = new QQShare(activity, qqAuth.getQQToken());
		this.tencent = Tencent.createInstance(AppManager.qqAppId, activity);
	}

	public final void share(Bundle bundle) {
		// Starts a separate thread for each call; calls do not wait for one another.
		new Thread(new QQShareRunnable(this, bundle)).start();
	}
}
