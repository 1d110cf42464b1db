/*
 * WebViewClient for NewsDetailActivity whose two overrides only delegate to the base class, so
 * page loading behaves as with the default client.
 */
package com.alvator.xxsy.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    private NewsWebViewClient(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    /**
     * The byte argument is ignored; this constructor just forwards to the private one.
     */
    NewsWebViewClient(NewsDetailActivity newsdetailactivity, byte byte0) {
        this(newsdetailactivity);
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        return super.shouldOverrideUrlLoading(webview, s);
    }
}
