/*
 * Shows a banner's web page: the title and webUrl intent extras fill the title text and a WebView.
 * The WebView runs with JavaScript and DOM storage on, zoom off, and a BannerDetailWebViewClient
 * attached. The back button is wired to a listener class.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;

public class BannerDetailActivity extends BaseActivity {
	private ImageButton backButton;
	private WebView webView;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.banner_details_layout);
		webView = (WebView) findViewById(R.id.banner_details_content);
		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.bannrt_details_title);

		backButton.setOnClickListener(new BannerDetailBackClickListener(this));
		String title = getIntent().getStringExtra("title");
		titleText.setText(title);
		// A missing webUrl extra yields null, and that null is passed straight to loadUrl.
		String url = getIntent().getStringExtra("webUrl");
		webView.setWebViewClient(new BannerDetailWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 设置WebView属性，能够执行Javascript脚本
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// With the wide viewport off and overview mode on, the page is laid out at the view's
		// width and zoomed out to fit.
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		// 不支持缩放
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setDomStorageEnabled(true);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webSettings.setAllowFileAccess(true);
		webView.loadUrl(url);
	}
	
}
