/*
 * Parses rank JSON off the main thread into a RankPanel's increase and decline map lists. On the
 * main thread it then shows each list through a new adapter or, when the list has no rows, shows
 * that list's empty view and hides its share button. The background step only writes panel fields,
 * and onPostExecute, which AsyncTask runs afterward, reads them.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.AsyncTask;
import android.view.View;

import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class RankDataTask extends AsyncTask {
	final RankPanel panel;

	RankDataTask(RankPanel panel1) {
		super();
		panel = panel1;
	}

	private Void parseRanks(String... params) {
		try {
			JSONObject obj = new JSONObject(params[0]);
			if (obj.length() != 0) {
				JSONArray dArr = JsonUtils.getJsonArray(obj, "declineLists");
				JSONArray iArr = JsonUtils.getJsonArray(obj, "increaseLists");
				// An absent or empty array leaves this panel list as it was, so a list from an
				// earlier run, or null, stays; an empty object skips both lists.
				if (iArr != null && iArr.length() != 0) {
					this.panel.increaseData =
							JsonMapListBuilder.toMapList(new String[] {
							 "st_code",	"latest_price","st_name",
							"net_change_ratio" },
							
							new String[] {
								 "st_code",	"latest_price","st_name",
								"net_change_ratio" },
								iArr);
				}

				if (dArr != null && dArr.length() != 0) {
					this.panel.declineData =
							JsonMapListBuilder.toMapList(new String[] {
							 "st_code",	"latest_price","st_name",
							"net_change_ratio" },
							
							new String[] {"st_code",	"latest_price","st_name",
							"net_change_ratio"},
								dArr);
				}
			}
		} catch (Exception e) {
			// A parse error is only logged; lists already set stay, and onPostExecute still runs
			// with them.
			e.printStackTrace();
		}
		return null;
	}

	protected final Object doInBackground(Object aobj[]) {
		return parseRanks((String[]) aobj);
	}

	protected final void onPostExecute(Object obj) {
		super.onPostExecute((Void) obj);
		if (panel.increaseData == null || panel.increaseData.size() == 0) {
			panel.increaseEmptyView.setVisibility(View.VISIBLE);
			panel.increaseToggleButton.setVisibility(View.GONE);
		} else {
			panel.increaseEmptyView.setVisibility(View.GONE);
			panel.increaseToggleButton.setVisibility(View.VISIBLE);
			// Each result builds a fresh adapter; the 1 here and -1 for declines are passed along
			// with the panel's handler.
			panel.increaseAdapter = new MyListViewAdapter(panel.activity,
					panel.increaseData, 14, panel.handler, "1", "");
			panel.increaseList.setAdapter(panel.increaseAdapter);
			StringUtils.setListViewHeight(panel.increaseList);
		}
		if (panel.declineData == null || panel.declineData.size() == 0) {
			panel.declineEmptyView.setVisibility(View.VISIBLE);
			panel.declineToggleButton.setVisibility(View.GONE);
		} else {
			panel.declineEmptyView.setVisibility(View.GONE);
			panel.declineToggleButton.setVisibility(View.VISIBLE);
			panel.declineAdapter = new MyListViewAdapter(panel.activity,
					panel.declineData, 14, panel.handler, "-1", "");
			panel.declineList.setAdapter(panel.declineAdapter);
			StringUtils.setListViewHeight(panel.declineList);
		}
	}
}
