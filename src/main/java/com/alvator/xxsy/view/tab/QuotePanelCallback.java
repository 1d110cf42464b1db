/*
 * Handles the secuDetailsUrl result started by QuotePanelHandler. When errorcode is "444" and the
 * data holds a non-empty "gpzt" object, it re-binds the panel's quote and sets the timer's
 * refreshPending. Any other errorcode sets both enabled and refreshPending on the timer, if the
 * panel has one.
 */
package com.alvator.xxsy.view.tab;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

import java.util.HashMap;

import org.json.JSONObject;

final class QuotePanelCallback implements ResultCallback {
	final QuotePanel panel;

	QuotePanelCallback(QuotePanel quotePanel) {
		panel = quotePanel;
	}

	@Override
	public final void onResult(HashMap map) {
		if (map != null && map.size() != 0) {
			String errorCode = (String) map.get("errorcode");
			// A non-empty map with no "errorcode" entry makes this line throw
			// NullPointerException.
			if (errorCode.equals("444")) {
				JSONObject jsonObject = (JSONObject) map.get("data");
				if (jsonObject != null && jsonObject.length() != 0) {
					JSONObject quoteJson = JsonUtils.getJsonObject(jsonObject, "gpzt");
					if (quoteJson != null && quoteJson.length() != 0) {
						this.panel.bindQuote(quoteJson.toString());
						if (panel.refreshState != null) {
							panel.refreshState.refreshPending = true;
						}
					}

				}
			} else {
				if (panel.refreshState != null) {
					panel.refreshState.enabled = true;
					panel.refreshState.refreshPending = true;
				}
			}

		}
	}
}
