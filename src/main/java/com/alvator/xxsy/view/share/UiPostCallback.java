/*
 * Failure callback handed to WeiboHelper.shareToWeibo. It posts a ToastRunnable through
 * runOnUiThread so the toast is shown on the UI thread whichever thread reports the failure.
 */
package com.alvator.xxsy.view.share;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.FailureCallback;

final class UiPostCallback implements FailureCallback {
	final ShareDialog2 share;

	private final BaseActivity activity;

	UiPostCallback(ShareDialog2 share, BaseActivity activity) {
		this.share = share;
		this.activity = activity;
		
	}

	@Override
	public final void onFailure() {
		activity.runOnUiThread(new ToastRunnable(this, activity));
	}
}
