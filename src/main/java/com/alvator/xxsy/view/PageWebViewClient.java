/*
 * WebViewClient for a WebTabPage that drives its loading tip, title bar and paging. Starting a
 * page shows a please-wait tip and finishing it dismisses the tip. When the title is brace-wrapped
 * JSON and loaded is false, the title goes to PageInfoTask. Load errors set loaded, show the
 * refresh title bar and blank the view. Links ending in "stock" open CompanyActivity instead of
 * loading in the view.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

import java.net.URLDecoder;

final class PageWebViewClient extends WebViewClient {
	final WebTabPage panel;
	
	PageWebViewClient(WebTabPage owner) {
		this.panel = owner;
	}

	  @Override
	  public final void onPageFinished(WebView view, String url)
	  {
	    super.onPageFinished(view, url);
	    String msg = "获取的title === "+view.getTitle();
	    // 页面标题为JSON时携带分页信息
	    if ((!StringUtils.isEmpty(view.getTitle())) && (view.getTitle().startsWith("{", 0)) && (view.getTitle().endsWith("}"))){
	      // loaded is set by onReceivedError and cleared by PageResultCallback, so after an error
	      // no title is parsed until a new url arrives through that callback.
	      if (!this.panel.loaded) {
	    	  new PageInfoTask(this.panel).execute(new String[] { view.getTitle() });
	      }
	        
	    }
	    else{
	    	// For a plain title the menu button becomes a refresh icon and the title bar is shown.
	    	this.panel.menuButton.setImageResource(R.drawable.btn_refresh);
	    	this.panel.titleLayout.setVisibility(View.VISIBLE);
	    }
	    
	    this.panel.activity.dismissLoading();
	  }
	  
	  @Override
	  public final void onPageStarted(WebView view, String url, Bitmap favicon)
	  {
	    super.onPageStarted(view, url, favicon);
	    this.panel.activity.showTip("", this.panel.activity.getResources().getString(R.string.please_wait));
	  }

	  @Override
	  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	  {
	    super.onReceivedError(view, errorCode, description, failingUrl);
	    this.panel.loaded = true;
	    this.panel.menuButton.setImageResource(R.drawable.btn_refresh);
	    this.panel.titleLayout.setVisibility(View.VISIBLE);
	    this.panel.webView.setVisibility(View.INVISIBLE);
	    // Loading an empty url replaces the failed page. Because loaded is already true, the
	    // resulting onPageFinished will not start a PageInfoTask.
	    this.panel.webView.loadUrl("");
	    this.panel.activity.dismissLoading();
	  }
	  
	  @Override
	  public final boolean shouldOverrideUrlLoading(WebView view, String url)
	  {
	    boolean handled = true;
	    // Every link first resets the web view to fill its parent in both directions (-1 is
	    // MATCH_PARENT).
	    this.panel.webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
	    String msg = "shouldOverrideUrlLoading = " + url;
	    if (url != null) {
	    	if (url.length() != 0&&url.startsWith("http://")){
	    		// 以stock结尾的链接打开公司详情页
	    		if (url.endsWith("stock")) {
	    			try {
	    			String decoded = URLDecoder.decode(url.replaceAll("http://", ""), "utf-8");
					String[] parts = decoded.split("/");
					if (parts != null && parts.length != 0) {
							Intent intent = new Intent(this.panel.activity, CompanyActivity.class);
							ActivityNavigator.startActivityWithExtras(this.panel.activity, intent, new String[] { "name", "secuCode" }, new String[] { parts[3], parts[4] }, false);	
							return handled;
					}
					} catch (Exception e) {
					e.printStackTrace();
					}
	    			
	    			}
	    		}
	    	}
	    	
	  		// Links that are not http, do not end in "stock", or fail to parse get the default
	  		// WebViewClient decision, which is returned unchanged.
	  		handled = super.shouldOverrideUrlLoading(view, url);
	    
	    return handled;
	  }
}
