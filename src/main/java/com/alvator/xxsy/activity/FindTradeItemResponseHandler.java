/*
 * Fills FindTradeItemActivity's list from the notic array of a reply, or shows the empty view with
 * a status image. Each row keeps five same-named keys. Errorcode "444" stops the spinner and hides
 * the empty view, and an empty notic array then shows ic_load_failed. Any other errorcode shows
 * the empty view with ic_load_empty. The refresh flag chooses onItemsRefreshed rather than
 * showItems.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class FindTradeItemResponseHandler implements ResultCallback {
	private final boolean refresh;
	final FindTradeItemActivity activity;

	FindTradeItemResponseHandler(FindTradeItemActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onResult(HashMap map) {
		try {
			if (null == map || 0 == map.size()) {
				return;
			}

			String bus_stock_1 = (String) map.get("errorcode");
			if (bus_stock_1.equals("444")) {
				activity.listView.onRefreshComplete();
				activity.emptyView.setVisibility(View.GONE);
				JSONObject data = (JSONObject) map.get("data");
				// Null or empty data falls through with the empty view hidden and the list left as
				// it was.
				if (null != data && 0 != data.length()) {
					JSONArray items = JsonUtils.getJsonArray(data, "notic");
					if (null == items || 0 == items.length()) {
						activity.retryButton.setImageResource(R.drawable.ic_load_failed);
						activity.emptyView.setVisibility(View.VISIBLE);
						return;
					}
					List contents = JsonMapListBuilder.toMapList(new String[] { "st_code", "publish_time", "st_name", "latest_price", "st_trading_type" }, new String[] {
							"st_code", "publish_time", "st_name", "latest_price", "st_trading_type" }, items);
					if (refresh) {
						FindTradeItemActivity.onItemsRefreshed(activity, contents);
					} else {
						FindTradeItemActivity.showItems(activity, contents);
					}
					return;
				}
			} else {
				activity.listView.onRefreshComplete();
				activity.retryButton.setImageResource(R.drawable.ic_load_empty);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
