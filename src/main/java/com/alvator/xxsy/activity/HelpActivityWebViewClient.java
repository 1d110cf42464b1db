/*
 * Keeps HelpActivity's WebView navigation inside the view and ties its loading indicator to page
 * events. A tip is shown when a page starts and dismissed when it finishes or fails, and a failure
 * also makes the bottom layout visible.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvator.xxsy.R;

final class HelpActivityWebViewClient extends WebViewClient {
	final HelpActivity activity;
	
	HelpActivityWebViewClient(HelpActivity helpActivity) {
		activity = helpActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link in the same WebView and returning true keeps navigation inside the app
		// instead of handing the URL to another one.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showTip("", activity.getResources().getString(R.string.loading));
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissLoading();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.dismissLoading();
		activity.bottomLayout.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("");
	}

}
