/*
 * Drives the loading state of the activity's web view. A page start shows a loading tip, and a
 * finish or an error dismisses it. An error also makes the container visible.
 */
package com.alvator.xxsy.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvator.xxsy.R;

final class ZeSmWebViewClient extends WebViewClient {
	
	private final MianZeSMActivity activity;
	
	ZeSmWebViewClient(MianZeSMActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageFinished(WebView arg0, String arg1) {
		super.onPageFinished(arg0, arg1);
		activity.dismissLoading();
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showTip("", activity.getResources().getString(R.string.main_dialog_forex_loading));
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.dismissLoading();
		
		activity.container.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("");
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each link is loaded inside the same web view; returning true tells the system not to
		// handle the URL itself.
		view.loadUrl(url);
		return true;
	}
	
}
