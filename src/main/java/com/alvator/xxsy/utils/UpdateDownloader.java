/*
 * Shows a non-cancelable progress dialog and starts a MultiThreadDownloader into AppManager's
 * download directory. Its package-visible fields are the state shared by that thread, the range
 * threads and ProgressHandler.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.io.File;

/**
 * 
 * 升级下载器
 * 
 * */
public final class UpdateDownloader {
	Dialog dialog;
	TextView messageView;
	ProgressBar progressBar;
	int downloadedBytes;
	int totalBytes;
	DownloadCallback callback;
	Handler handler;

	/**
	 * 显示下载进度对话框并开始下载
	 * 
	 * @param activity
	 *            the activity
	 * @param fileName
	 *            the file name
	 * @param url
	 *            the url
	 * @param callback
	 *            the callback
	 */
	public UpdateDownloader(BaseActivity activity, String fileName, String url, DownloadCallback callback) {
		downloadedBytes = 0;
		totalBytes = 0;
		// Handler binds to the constructing thread's looper, so this must be built on a looper
		// thread such as the UI thread, which showing a dialog also needs.
		handler = new ProgressHandler(this);
		this.callback = callback;
		dialog = new Dialog(activity, R.style.MyFileDialog);
		View v = LayoutInflater.from(activity).inflate(R.layout.updatabar, null);
		messageView = (TextView) v.findViewById(R.id.tv_update_message);
		progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
		dialog.setContentView(v);
		dialog.show();
		dialog.setCancelable(false);
		// The directory is created before the download starts; the file path is downloadDir and
		// fileName joined with no separator added.
		File path = new File(AppManager.downloadDir);
		if (!path.exists())
			path.mkdirs();
		(new MultiThreadDownloader(this, url, AppManager.downloadDir + fileName)).start();
	}

}
