/*
 * Cancel-button handler that closes the share dialog, which in turn fires DismissListener to
 * restore the screen.
 */
package com.alvator.xxsy.view.share;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final ShareDialog2 share;

	DismissClickListener(ShareDialog2 share) {
		this.share = share;
	}

	@Override
	public final void onClick(View v) {
		share.dialog.dismiss();
	}
}
