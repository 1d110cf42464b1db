/*
 * Runs as a QuotePanel's timerHandler. what=10 starts the panel's TradingTimer with the stored
 * TIMERTASK_TIMES value. what=999 starts an async request to secuDetailsUrl with the panel's
 * secuCode, answered by QuotePanelCallback. Other codes are ignored.
 */
package com.alvator.xxsy.view.tab;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

final class QuotePanelHandler extends Handler {
	final QuotePanel panel;

	QuotePanelHandler(QuotePanel quotePanel) {
		panel = quotePanel;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 10:
			// Only the panel that created a TradingTimer posts what=10, so refreshState is set
			// whenever this runs from that path.
			panel.refreshState.start(PrefsReader.getInt2(panel.activity, "TIMERTASK", "TIMERTASK_TIMES"));
			break;

		case 999:
			QuotePanel quotePanel = panel;
			JSONObjectAsyncTasker jsonObjectAsyncTasker = new JSONObjectAsyncTasker(quotePanel.activity, ServerUrls.secuDetailsUrl,
					new QuotePanelCallback(quotePanel), false);
			jsonObjectAsyncTasker.execute(new HashMap[] { RequestParamUtils
					.toHashMap(new String[] { "secuCode" }, new String[] { quotePanel.secuCode }) });
			break;

		}
	}
}
