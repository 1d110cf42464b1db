/*
 * Receives the comment list for a news item and acts only in the 444 errorcode branch with a
 * non-empty data object. It turns the comments array into a list of maps using the five field
 * names below, shows the count beside the comment label, and hands the list to the activity.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

final class CommentsLoadCallback implements ResultCallback {
	
	private final NewsDetailActivity activity;
	
	CommentsLoadCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		if (map == null) {
			return;
		}
		
		if (map.size() == 0) {
			return;
		}
		
		String errorCode = (String) map.get("errorcode");
		if (errorCode.equals("444")) {
			JSONObject dataJson = (JSONObject) map.get("data");
			if (dataJson == null) {
				return;
			} else if (dataJson.length() == 0) {
				return;
			}
			String[] temp = { "content", "id", "nickName", "headPic", "createDate" };
			List comList = JsonMapListBuilder.toMapList(temp, temp, JsonUtils.getJsonArray(dataJson, "comments"));
			// The label and the count are separated by a tab; for example, three comments show the
			// label, a tab, then 3.
			activity.commentCountText.setText(activity.getResources().getString(R.string.main_comment_text) + "\t" + comList.size());
			activity.setCommentList(comList);
		}
	}
	
}
