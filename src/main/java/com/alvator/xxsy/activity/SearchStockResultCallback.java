/*
 * Turns a stock search reply into a list for display. The "mySearch" array is converted into a
 * list of maps keyed st_name, flag and st_code. That list is then handed to showSearchResults.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class SearchStockResultCallback implements ResultCallback {

    final SearchStockActivity activity;

    SearchStockResultCallback(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onResult(HashMap map) {
      try {
        // A null or empty reply is ignored, and the results shown stay as they are.
        if (map == null || map.size() == 0) return;
        
        // Unlike the string-based replies elsewhere, "data" must already be a JSONObject. Any
        // other type throws and is caught below.
        final JSONObject json = (JSONObject) map.get("data");
        
        // The JSON keys and map keys are identical, so each field is copied across under its own
        // name.
        final List resultList = JsonMapListBuilder
            .toMapList(
                new String[] { "st_name", "flag", "st_code" },
                new String[] { "st_name", "flag", "st_code" },
                JsonUtils.getJsonArray(json, "mySearch"));
        
        activity.showSearchResults(resultList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }
