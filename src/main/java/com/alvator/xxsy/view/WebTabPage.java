/*
 * Builds a page with a tab group, header buttons and a WebView, and requests page data for the
 * current flagId as soon as it is created. The tab group and buttons each get a listener bound to
 * this page, and the server reply goes to PageResultCallback. loadUrl shows a URL through a fresh
 * PageWebViewClient. The fields are package-visible and shared with those classes.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

public final class WebTabPage {

	public boolean needsLoad = true;
	public View rootView;
	RadioGroup tabGroup;
	WebView webView;
	Handler handler;
	ImageButton backButton, menuButton;
	private ImageButton refreshButton;
	BaseActivity activity;
	String editList;
	private RelativeLayout headerLayout;
	RelativeLayout titleLayout;

	boolean loaded = false;
	/**
	 * Sent as the flagId parameter by loadFlagData; it starts at "1".
	 */
	String flagId = "1";
	String stockCode;
	/**
	 * Held as text and read as a number by getFlagValue.
	 */
	String flagValue = "0";

	public WebTabPage(BaseActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		rootView = LayoutInflater.from(this.activity).inflate(R.layout.hqzs_layout, null);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
		// The header is full width (-1) and one twelfth of the screen height, for example 160 px
		// on a 1920 px screen.
		headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.activity.screenHeight / 12));
		webView = ((WebView) rootView.findViewById(R.id.home_web_view));
		tabGroup = ((RadioGroup) rootView.findViewById(R.id.web_tab_container));
		backButton = ((ImageButton) rootView.findViewById(R.id.back_button));
		refreshButton = ((ImageButton) rootView.findViewById(R.id.refresh_button));
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
		menuButton = (ImageButton) rootView.findViewById(R.id.menu_button);
		backButton.setVisibility(View.GONE);
		// Checked before the change listener is attached below, so this initial selection does not
		// invoke TabCheckListener.
		tabGroup.check(R.id.title_news);

		WebSettings webSettings = webView.getSettings();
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
		String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAllowFileAccess(true);
		// The WebView cannot take focus, either from keys or from touch.
		webView.setFocusable(false);
		webView.setFocusableInTouchMode(false);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(params);
		menuButton.setOnClickListener(new RefreshClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		backButton.setOnClickListener(new PrevPageClickListener(this));
		refreshButton.setOnClickListener(new CurrentPageClickListener(this));

		// Sends the first request with the initial flagId "1" once all views and listeners are
		// set.
		loadFlagData();
	}

	// 按flagId请求页面数据
	public void loadFlagData() {
		new JSONObjectAsyncTasker(activity, ServerUrls.selStockPageUrl, new PageResultCallback(this), true)
				.execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "flagId" }, new String[] { flagId }) });
	}

	// 加载URL
	public void loadUrl(String url) {
		// A new client bound to this page is set on every call.
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.loadUrl(url);
	}

	public WebView getWebView() {
		// Returns the field as it is, which is null when unset.
		if (null != webView)
			return webView;
		else
			return null;
	}

	public String getStockCode() {
		// An empty code comes back as null.
		if (!StringUtils.isEmpty(stockCode))
			return stockCode;
		else
			return null;
	}

	public int getFlagValue() {
		// An empty value gives 0, and the default "0" also gives 0. Text that is not an integer
		// makes parseInt throw NumberFormatException.
		if (!StringUtils.isEmpty(flagValue))
			return Integer.parseInt(flagValue);
		else
			return 0;
	}

}
