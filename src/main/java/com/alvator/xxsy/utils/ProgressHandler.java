/*
 * Runs on the thread that built UpdateDownloader and turns each empty message from the polling
 * loop into a percentage shown in the dialog.
 */
package com.alvator.xxsy.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 更新下载进度,下载完成时回调并关闭对话框
 */
final class ProgressHandler extends Handler {

	/** The downloader. */
	final UpdateDownloader downloader;

	/**
	 * Instantiates a new progress handler.
	 * 
	 * @param downloader
	 *            the downloader
	 */
	ProgressHandler(UpdateDownloader downloader) {
		super();
		this.downloader = downloader;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The ratio is truncated: 512 of 1024 bytes gives 50, and 100 appears only once
		// downloadedBytes reaches totalBytes.
		int value = (int) ((double) downloader.downloadedBytes * 1.0D / (double) downloader.totalBytes * 100D);
		if (downloader.dialog != null && downloader.dialog.isShowing()) {
			downloader.messageView.setText((new StringBuilder("下载中,请稍后 ")).append(value).append("%").toString());
			downloader.progressBar.setProgress(value);
		}
		// Because the dialog is dismissed right after, the callback runs at most once even though
		// polling may post more messages.
		if (value == 100 && downloader.dialog != null && downloader.dialog.isShowing()) {
			if (downloader.callback != null) {
				downloader.callback.onComplete();
			}
			if (downloader.dialog != null && downloader.dialog.isShowing()) {
				downloader.dialog.dismiss();
			}
		}
	}
}
