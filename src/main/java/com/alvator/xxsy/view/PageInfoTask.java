/*
 * Background task that parses a JSON page title and copies its currpage, prepage and type fields
 * into the WebTabPage's editList, stockCode and flagValue. Parsing runs in doInBackground.
 * onPostExecute then shows the web view. A zero or missing type shows the tab group, hides the
 * back button and sends 1101 to the page handler. Any other type does the reverse and sends 1001.
 */
package com.alvator.xxsy.view;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.StringUtils;

final class PageInfoTask extends AsyncTask<String, Void, Void> {
	final WebTabPage panel;
	
	 PageInfoTask(WebTabPage owner){
		 this.panel = owner;
	 }

	private Void parsePageInfo(String[] pageInfo){
	    // If the title is not valid JSON, the fields keep the values set before the failure, and
	    // onPostExecute still runs with them.
	    try {
	      JSONObject json = new JSONObject(pageInfo[0]);
	      this.panel.editList = JsonUtils.getString(json, "currpage");
	      this.panel.stockCode = JsonUtils.getString(json, "prepage");
	      this.panel.flagValue = JsonUtils.getString(json, "type");
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return null;
		 
	  }

	  @Override
	  protected final void onPostExecute(Void unused){
	    super.onPostExecute(unused);
	    this.panel.webView.setVisibility(View.VISIBLE);
	    if (isZeroFlag(this.panel.flagValue)) {
	    	this.panel.backButton.setVisibility(View.GONE);
	    	this.panel.tabGroup.setVisibility(View.VISIBLE);
	    	this.panel.handler.sendEmptyMessage(1101);
	    }
	    else {
	    	this.panel.backButton.setVisibility(View.VISIBLE);
	    	this.panel.tabGroup.setVisibility(View.GONE);
	    	this.panel.handler.sendEmptyMessage(1001);
	    }
	}

	 /**
	  * Null or empty counts as zero. For example "0" gives true and "3" gives false, while a
	  * non-numeric value such as "x" gives false through the caught exception.
	  */
	 static boolean isZeroFlag(String flag){
		try {
			return StringUtils.isEmpty(flag) || Integer.parseInt(flag) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	 }

	 @Override
	 protected final Void doInBackground(String[] pageInfo){
		return parsePageInfo(pageInfo);
	}
}
