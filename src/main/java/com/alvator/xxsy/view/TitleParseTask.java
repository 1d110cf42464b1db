package com.alvator.xxsy.view;

import android.os.AsyncTask;
import android.view.View;

import com.alvator.xxsy.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 页面加载完成后解析相关数据
 */
final class TitleParseTask extends AsyncTask<String, Integer, Void> {
	final WebPanel owner;

	TitleParseTask(WebPanel owner) {
		this.owner = owner;
	}

	/**
	 * Reads "currpage", "prepage" and "type" from the title JSON into the owner. On a parse error
	 * the stack trace is printed and the fields keep their earlier values.
	 */
	private Void parseTitle(String... titles) {
		try {
			JSONObject json = new JSONObject(titles[0]);
			owner.nextUrl = JsonUtils.getString(json, "currpage");
			owner.prevUrl = JsonUtils.getString(json, "prepage");
			owner.pageType = JsonUtils.getString(json, "type");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Void doInBackground(String... titles) {
		return parseTitle(titles);
	}

	/**
	 * Runs on the UI thread after parsing. pageType 0, or none, hides the previous button and
	 * sends 1101. Any other number shows it and sends 1001.
	 */
	@Override
	protected final void onPostExecute(Void temp) {
		super.onPostExecute(temp);
		owner.webView.setVisibility(View.VISIBLE);

		if (PageInfoTask.isZeroFlag(owner.pageType)) {
			owner.prevButton.setVisibility(View.GONE);
			owner.handler.sendEmptyMessage(1101);
		}
		else {
			owner.prevButton.setVisibility(View.VISIBLE);
			owner.handler.sendEmptyMessage(1001);
		}
	}
}
