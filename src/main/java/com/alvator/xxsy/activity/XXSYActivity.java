/*
 * Shows the "about us" page. It reuses the shared web page layout with its own title, and loads
 * `ServerUrls.aboutUsUrl` in a WebView with JavaScript on.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ServerUrls;

/**
 * 关于我们页面
 */
public class XXSYActivity extends BaseActivity {
	WebView webView;
	RelativeLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mianzesm_layout);
		// Full-width title bar, one twelfth of the screen high (-1 is MATCH_PARENT).
		findViewById(R.id.red_titlebar).setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight / 12));
		((TextView) findViewById(R.id.main_title_text)).setText(getResources().getString(R.string.about_xxsy));
		webView = (WebView) findViewById(R.id.endorse_webview);
		contentLayout = (RelativeLayout) findViewById(R.id.webview_parent);
		findViewById(R.id.main_back_button).setOnClickListener(new XXSYCloseListener(this));
		// `XXSYWebViewClient` gets the page events; the back button closes through
		// `XXSYCloseListener`.
		webView.setWebViewClient(new XXSYWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(ServerUrls.aboutUsUrl);
	}
}
