/*
 * Opens the PDF behind a list row when it is tapped. On release it recolors the title and url
 * views and records the url in AppManager's news ids. It then opens the local file named after the
 * url's last path segment if that file exists, or else starts a download whose PdfDownloadCallback
 * opens the file afterwards. Fast repeated taps are ignored.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PdfIntentUtil;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.UpdateDownloader;

import java.io.File;
import java.util.HashMap;

final class PdfOpenTouchListener implements View.OnTouchListener {
	private final BaseActivity    activity;
	private final HashMap<String, String> data;
	private final TextView titleView;
	private final TextView urlView;

	PdfOpenTouchListener(final TextView titleView, final BaseActivity activity, final TextView urlView,
		final HashMap<String, String> data) {
		this.titleView = titleView;
		this.activity = activity;
		this.urlView = urlView;
		this.data = data;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean doNext = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (StringUtils.isFastDoubleClick()) {
				doNext = false;
			}
			else {
				titleView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				urlView.setTextColor(activity.getResources().getColor(R.color.sub_news_press));
				// The contains check keeps each url in the collection only once.
				if (!AppManager.getNewsIds().contains(data.get("url"))) {
					AppManager.getNewsIds().add(data.get("url"));
				}
				// Example: "a/b/report.pdf" splits into [a, b, report.pdf], so the file looked for
				// is downloadDir + "report.pdf". String.split drops trailing empty strings, so a
				// url that ends in "/" uses the segment before the slash.
				final String[] urlSplit = data.get("url").split("/");
				if (new File(AppManager.downloadDir + urlSplit[urlSplit.length - 1]).exists()) {
					final Intent intent = PdfIntentUtil.createPdfIntent(AppManager.downloadDir
						+ urlSplit[urlSplit.length - 1]);
					// No resolvable intent and a failed start both lead to the same message.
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
				else {
					// not cached yet: download first, the callback opens the file afterwards
					new UpdateDownloader(activity, urlSplit[urlSplit.length - 1], data.get("url"),
						new PdfDownloadCallback(this, activity, urlSplit));
				}
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			doNext = false;
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			doNext = false;
		}
		else {
			doNext = false;
		}
		return doNext;
	}
}
