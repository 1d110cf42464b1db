/*
 * Panel that inflates a web layout with a title bar, a WebView, back and next buttons and an error
 * layout. It loads pages fetched from ServerUrls.chancePageUrl. fetchData posts a request whose
 * result WebDataCallback turns into a loadPage call or a visible error layout. The click listeners
 * call loadPage with prevUrl or nextUrl, or call fetchData again, reading the package fields they
 * share with this panel.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

public final class WebPanel {
	BaseActivity activity;
	Handler handler;
	private ImageButton nextButton;
	RelativeLayout errorLayout;
	public View rootView;
	private RelativeLayout titleBar;
	public WebView webView;
	public boolean needsLoad = true;
	ImageButton reloadButton;
	String prevUrl;
	ImageButton prevButton;
	String nextUrl;
	boolean errorShown = false;
	/**
	 * Starts as "0", which WebPrevClickListener treats as no previous page to load.
	 */
	public String pageType = "0";
	
	/**
	 * 构造函数，初始化首页
	 * 
	 * @param activity
	 */
	public WebPanel(BaseActivity activity, Handler h) {
		this.activity = activity;
		this.handler = h;
		this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.page_web_layout, null);
		this.titleBar = ((RelativeLayout) this.rootView.findViewById(R.id.title_layout));
		this.titleBar.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.activity.screenHeight / 12));
		this.webView = ((WebView) this.rootView.findViewById(R.id.webView));
		this.prevButton = ((ImageButton) this.rootView.findViewById(R.id.page_back));
		this.nextButton = ((ImageButton) this.rootView.findViewById(R.id.page_next));
		this.errorLayout = ((RelativeLayout) this.rootView.findViewById(R.id.layout_error));
		this.reloadButton = ((ImageButton) this.rootView.findViewById(R.id.btn_reload));
		this.prevButton.setVisibility(View.GONE);
		// JavaScript and DOM storage are enabled, form data and passwords are not saved, and zoom
		// is off, with overview mode fitting content to the view width.
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		// -1 in both directions makes the web view fill its parent.
		this.webView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		this.reloadButton.setOnClickListener(new WebReloadClickListener(this));
		this.prevButton.setOnClickListener(new WebPrevClickListener(this));
		this.nextButton.setOnClickListener(new WebNextClickListener(this));
	}
	
	
	public final String getPrevUrl()
	{
		// An empty or null prevUrl is returned as null, so callers need only a null check.
		return !StringUtils.isEmpty(this.prevUrl) ? this.prevUrl : null;
	}
	
	public final void loadPage(String url){
		// Each load installs a new WebPageClient bound to this panel before the url is loaded.
		this.webView.setWebViewClient(new WebPageClient(this));
		this.webView.loadUrl(url);
	}

	/**
	 * 请求页面数据
	 */
	public final void fetchData(boolean showProgress) {
		// Each call starts a new JSONObjectAsyncTasker with one empty parameter map; showProgress
		// is passed straight to the tasker.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(
				this.activity, ServerUrls.chancePageUrl,
			new WebDataCallback(this), showProgress);
		tasker.execute(new HashMap[] { new HashMap() });
	}
}
