/*
 * Invokes QQShare.shareToQQ with the helper's activity and the given bundle, reporting through a
 * QqShareListener built from this runnable.
 */
package com.alvator.xxsy.utils;

import android.os.Bundle;

/**
 * QQ分享可执行类
 */
final class QQShareRunnable implements Runnable {
	final QQShareHelper helper;
	private final Bundle params;

	QQShareRunnable(QQShareHelper helper, Bundle params) {
		this.helper = helper;
		this.params = params;
	}

	@Override
	public final void run() {
		helper.qqShare.shareToQQ(helper.activity, params, new QqShareListener(this));
	}
}
