/*
 * Shows the help page from ServerUrls.helpUrl inside a WebView beneath a title bar. onCreate does
 * all the work once: it inflates the help layout and sizes the title bar from the screenHeight
 * that BaseActivity provides. It then wires the back button and the web client, and configures the
 * WebView settings before loading the page.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ServerUrls;

public class HelpActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	private RelativeLayout titleBar;  //标题栏  
	RelativeLayout bottomLayout;
	private ImageButton bottomButton;
	WebView webView;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.help);
		
		titleBar = (RelativeLayout)findViewById(R.id.rl_title); 
		//设置标题栏的高度
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,screenHeight / 12);
		// The height is screenHeight / 12 in pixels with integer division, so a 1920-pixel screen
		// gives a 160-pixel bar; LinearLayout params are used, so the bar's parent must be a
		// LinearLayout for them to apply.
		titleBar.setLayoutParams(lp);
		
		webView = (WebView) findViewById(R.id.figure_webView);
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_help_title);
		titleView.setText(getResources().getString(R.string.help_title));
		//添加底栏
		bottomLayout = (RelativeLayout)findViewById(R.id.face_layout);
		bottomButton = (ImageButton)findViewById(R.id.face_button);
		
		backButton.setOnClickListener(new HelpBackClickListener(HelpActivity.this));
		
		// The client is set before loadUrl so it is already in place for the first page load and
		// any navigation from it.
		webView.setWebViewClient(new HelpActivityWebViewClient(HelpActivity.this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); //使用JS
		// With the wide viewport off and overview mode on, the page is laid out at the view's own
		// width rather than a wider desktop viewport.
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		// 表明页面是否可以进行缩放,默认是true。该属性配合下一个setSupportZoom()一起使用
		webSettings.setBuiltInZoomControls(false);//双击缩放后，会在下方出现默认的缩放控件，点击可进行双击缩放设置,是否设置在屏幕上看到缩放的控件
		//设置是否支持缩放 
		webSettings.setSupportZoom(false);
		//设置默认缩放等级  
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		// Loading comes last, after every setting above, so the page is fetched with JavaScript on
		// and zooming off.
		webView.loadUrl(ServerUrls.helpUrl);
	}

}
