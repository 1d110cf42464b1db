/*
 * Receives QQ share results through the Tencent IUiListener interface and keeps a reference to its
 * owning QQShareRunnable; cancel is ignored, and completion and error only format a message.
 */
package com.alvator.xxsy.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqShareListener implements IUiListener {
	final QQShareRunnable owner;

	QqShareListener(QQShareRunnable owner) {
		this.owner = owner;
	}

	public final void onCancel() {
	}

	public final void onComplete(Object response) {
		String message = "qqshare onComplete " + response.toString();
	}

	public final void onError(UiError error) {
		String message = "qqshare onError " + error.errorMessage;
	}
}
