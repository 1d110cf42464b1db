/*
 * Fills LeaderPanel's list from the leader response. A "444" code with a non-empty data object has
 * its leaders array turned into a list of maps and shown through a new adapter. A missing map,
 * another code or empty data shows the empty layout instead.
 */
package com.alvator.xxsy.view.company;

import android.view.View;

import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class LeaderLoadCallback implements ResultCallback {
	final LeaderPanel panel;

	LeaderLoadCallback(LeaderPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onResult(HashMap map) {
		if (map != null && map.size() != 0) {
			String errorcode = (String) map.get("errorcode");
			if (errorcode.equals("444")) {
				JSONObject json = (JSONObject) map.get("data");
				if (json != null && json.length() != 0) {
					// Both name arrays list the same eleven names in the same order.
					List infoList = JsonMapListBuilder
							.toMapList(new String[]{"ID",
									"position", "leaderName",
									"leaderGender", "birthYM",
									"leaderDegree", "background",
									"leaderTitle", "ifIn",
									"nationality", "inDate"},
									new String[]{"ID",
											"position",
											"leaderName",
											"leaderGender",
											"birthYM",
											"leaderDegree",
											"background",
											"leaderTitle",
											"ifIn",
											"nationality",
											"inDate"},
									JsonUtils.getJsonArray(
											json, "leaders"));
					// A null or empty list leaves both the list and the empty layout as they were.
					if (infoList != null && infoList.size() != 0) {
						// The adapter gets the panel's activity and handler and is kept on the
						// panel as well as set on the list.
						panel.adapter = new MyListViewAdapter(
								panel.activity, infoList, 7,
								panel.handler);
						panel.leaderList
								.setAdapter(panel.adapter);
					}
				} else {
					panel.emptyLayout.setVisibility(View.VISIBLE);
				}
			} else {
				panel.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			panel.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
