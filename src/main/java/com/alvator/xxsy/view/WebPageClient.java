/*
 * Drives a WebPanel's loading state: each page start shows a loading tip, and each finish
 * dismisses it. A finished page whose title is wrapped in braces is passed to TitleParseTask
 * unless errorShown is set. Any other title shows the error layout and the highlighted reload
 * button. onReceivedError sets errorShown, hides the WebView and shows the same error layout.
 */
package com.alvator.xxsy.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

/**
 * WebView的WebPageClient监听类（页面加载事件的处理）
 */
final class WebPageClient extends WebViewClient {
	final WebPanel owner;

	WebPageClient(WebPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);

		// 页面标题为JSON数据时才解析，否则显示错误页面
		if (StringUtils.isEmpty(webView.getTitle())
				|| !webView.getTitle().startsWith("{", 0)
				|| !webView.getTitle().endsWith("}")) {
			// For example, a title of the form "{...}" is parsed, while "Loading" or an empty
			// title shows the error layout.
			owner.reloadButton
					.setImageResource(R.drawable.web_view_reload_highlight);
			owner.errorLayout.setVisibility(View.VISIBLE);
		} else {
			if (!owner.errorShown) {
				new TitleParseTask(owner).execute(webView.getTitle());
			}
		}
		owner.activity.dismissLoading();
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		owner.activity.showTip("", owner.activity.getResources().getString(R.string.page_loading));
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		owner.errorShown = true;
		owner.reloadButton.setImageResource(R.drawable.web_view_reload_highlight);
		owner.errorLayout.setVisibility(View.VISIBLE);
		owner.webView.setVisibility(View.INVISIBLE);
		owner.webView.loadUrl("");
		owner.activity.dismissLoading();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Every link loads in this same WebView, and returning true stops the system from opening
		// it elsewhere.
		webView.loadUrl(url);
		return true;
	}
}
