/*
 * Receives the result of the market maker request for a MarketSummaryView. When errorcode equals
 * "444", it rebinds the owner's views from data.marketMakerTab.marketMakers and marks the owner's
 * timer as pending. Any other code also enables that timer. A null or empty result does nothing,
 * and any exception along the way, such as a missing key, is printed and swallowed.
 */
package com.alvator.xxsy.view.indexchart;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class MarketMakerCallback implements ResultCallback {
    MarketMakerCallback(MarketSummaryView owner) {
        this.owner = owner;
    }

    public final void onResult(HashMap result) {
        JSONObject data = null;

        try {
            if (result != null) {
                if (result.size() != 0) {
                    if (((String) result.get("errorcode")).equals("444")) {
                        data = (JSONObject) result.get("data");
                        // Empty data or an empty marketMakerTab leaves the views and the timer
                        // flags unchanged.
                        if (data != null && data.length() != 0) {
                            JSONObject makerTab = JsonUtils.getJsonObject(data, "marketMakerTab");
                            if (makerTab != null && makerTab.length() != 0) {
                                this.owner.bindData(JsonUtils.getJsonObject(makerTab, "marketMakers").toString());
                                // The timer exists only when the owner was built with a callback
                                // handler on the first run, so it is checked for null.
                                if (this.owner.refresher != null) {
                                    this.owner.refresher.refreshPending = true;
                                }
                            }
                        }
                    } else if (this.owner.refresher != null) {
                        this.owner.refresher.enabled = true;
                        this.owner.refresher.refreshPending = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final MarketSummaryView owner;
}
