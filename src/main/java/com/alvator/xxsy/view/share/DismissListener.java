/*
 * Runs whenever the share dialog closes, whether by cancel or after a share. It undoes what the
 * ShareDialog2 constructor changed: it shows the trigger button again and hides the title view.
 */
package com.alvator.xxsy.view.share;

import android.content.DialogInterface;
import android.view.View;

final class DismissListener implements DialogInterface.OnDismissListener {
	final ShareDialog2 share;

	DismissListener(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (share.listener != null) {
			ShareListener listener = share.listener;
		}
		share.triggerButton.setVisibility(View.VISIBLE);
		if (share.titleView != null) {
			share.titleView.setVisibility(View.GONE);
		}
	}
}
