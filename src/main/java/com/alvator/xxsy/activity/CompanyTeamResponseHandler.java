/*
 * Turns a company team reply into member rows and passes them to CompanyTeamActivity.showMembers.
 * Each row keeps eleven same-named keys read from the leaders array under data. An empty map, an
 * errorcode other than "444", empty data and an empty member list each return without touching the
 * screen.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class CompanyTeamResponseHandler implements ResultCallback {
	final CompanyTeamActivity activity;

	CompanyTeamResponseHandler(CompanyTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onResult(HashMap map) {
		if (null == map || 0 == map.size()) {
			return;
		}

		String code = (String) map.get("errorcode");
		if (!code.equals("444")) {
			return;
		}
		JSONObject data = (JSONObject) map.get("data");
		if (null == data || 0 == data.length()) {
			return;
		}
		List members = JsonMapListBuilder.toMapList(new String[] { "ID", "position", "leaderName", "leaderGender", "birthYM", "leaderDegree", "background",
				"leaderTitle", "ifIn", "nationality", "inDate" }, new String[] { "ID", "position", "leaderName", "leaderGender", "birthYM", "leaderDegree", "background",
				"leaderTitle", "ifIn", "nationality", "inDate" }, JsonUtils.getJsonArray(data, "leaders"));
		// A null list and an empty list are both skipped, so the screen keeps what it showed
		// before.
		if (null != members && 0 != members.size()) {
			CompanyTeamActivity.showMembers(activity, members);
		}
	}
}
