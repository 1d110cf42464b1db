/*
 * Ties a WebView's page events to the banner detail screen's loading tip: a page start shows the
 * tip, and a finish or an error hides it. A link ending in .apk is handed to the system as a view
 * intent. Every other link is loaded in the same WebView, with the tip shown first.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvator.xxsy.R;

final class BannerDetailWebViewClient extends WebViewClient
{

    final BannerDetailActivity activity;

    BannerDetailWebViewClient(BannerDetailActivity bannerdetailactivity)
    {
        activity = bannerdetailactivity;
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.dismissLoading();
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
        activity.showTip("", activity.getResources().getString(R.string.loading));
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        super.onReceivedError(webview, i, s, s1);
        activity.dismissLoading();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // The suffix check is case-sensitive, so a link ending in .APK is loaded in the WebView
        // instead.
        if(s.endsWith(".apk"))
        {
            Uri uri = Uri.parse(s);
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
            return true;
        }
        activity.showTip("", activity.getResources().getString(R.string.loading));
        webview.loadUrl(s);
        // Returning true tells the WebView that the link was handled here, so it does not load it
        // a second time.
        return true;
    }
}
