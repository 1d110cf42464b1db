/*
 * Runs when a PDF download started by PdfOpenTouchListener completes. It hides the loading
 * indicator and opens the downloaded file with the viewer intent that PdfIntentUtil builds.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DownloadCallback;
import com.alvator.xxsy.utils.PdfIntentUtil;

final class PdfDownloadCallback implements DownloadCallback {
	final PdfOpenTouchListener     owner;
	private final BaseActivity    activity;
	private final String[] urlSplit;

	PdfDownloadCallback(final PdfOpenTouchListener owner, final BaseActivity activity,
		final String[] urlSplit) {
		this.owner = owner;
		this.activity = activity;
		this.urlSplit = urlSplit;
	}

	@Override
	public final void onComplete() {
		activity.dismissLoading();
		// Rebuilds the path the listener checked before downloading: downloadDir plus the last
		// segment of the split url.
		final Intent intent = PdfIntentUtil.createPdfIntent(AppManager.downloadDir + urlSplit[urlSplit.length - 1]);
		// A null intent and an exception thrown while starting the viewer both show the same
		// message to the user.
		try {
			if (intent != null) {
				activity.startActivity(intent);
			}
			else {
				activity.showMessage("手机没有发现可打开pdf的软件");
			}
		}
		catch (final Exception e) {
			activity.showMessage("手机没有发现可打开pdf的软件");
		}
	}
}
