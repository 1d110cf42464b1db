/*
 * Handles timer messages for a MarketSummaryView. Message 10 starts the owner's refresher with the
 * stored interval. Message 999 sends a request to thirdIndexTabUrl whose result
 * MarketMakerCallback binds back to the owner. Other message codes are ignored.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.Handler;
import android.os.Message;

import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

final class SummaryTimerHandler extends Handler {
    SummaryTimerHandler(MarketSummaryView owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                // Relies on refresher being set; in the code shown, message 10 is sent only after
                // the constructor has created it.
                this.owner.refresher.start(PrefsReader.getInt2(this.owner.activity, "TIMERTASK", "TIMERTASK_TIMES"));
                break;
            case 999:
                MarketSummaryView summaryView = this.owner;
                (new JSONObjectAsyncTasker(summaryView.activity, ServerUrls.thirdIndexTabUrl, new MarketMakerCallback(summaryView), false)).execute(new HashMap[]{new HashMap()});
        }

    }

    final MarketSummaryView owner;
}
