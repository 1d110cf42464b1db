/*
 * Shows the disclaimer page from ServerUrls.disclaimerUrl in a WebView under a title bar, with the
 * back button handled by ZeSmCloseClickListener.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ServerUrls;

public class MianZeSMActivity extends BaseActivity {
	private TextView titleText;
	private ImageButton moreButton;
	private ImageButton backButton;
	private RelativeLayout titleBar;
	WebView webView;
	RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mianzesm_layout);

		this.titleBar = ((RelativeLayout) findViewById(R.id.red_titlebar));
		// The title bar is one twelfth of the screen height and full width, as on the other
		// screens.
		this.titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, this.screenHeight / 12));
		this.webView = ((WebView) findViewById(R.id.endorse_webview));
		this.backButton = ((ImageButton) findViewById(R.id.main_back_button));
		this.titleText = ((TextView) findViewById(R.id.main_title_text));
		this.titleText.setText(getResources().getString(R.string.mianze_sm));
		this.container = ((RelativeLayout) findViewById(R.id.webview_parent));
		this.moreButton = ((ImageButton) findViewById(R.id.main_more_button));

		this.backButton.setOnClickListener(new ZeSmCloseClickListener(this));

		// The custom client is set before loadUrl, so it is in place for the first page load.
		this.webView.setWebViewClient(new ZeSmWebViewClient(this));
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = this.webView.getSettings();
		// JavaScript is on and zoom is off. Without a wide viewport and with overview mode, the
		// page is fitted to the WebView's width.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		this.webView.loadUrl(ServerUrls.disclaimerUrl);
	}
}
