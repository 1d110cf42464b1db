/*
 * Fills the news detail screen from a gzip-compressed article reply that names its publishing
 * organisation. In the 444 errorcode branch it unpacks and parses the data and reads the notic
 * object's title and time into the views. It keeps the organisation name and id on the activity
 * and shows the name as author. It then stores the link, content array and share key before
 * showing the content.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

final class NewsArticleWithOrgLoader implements ResultCallback {
	
	private final NewsDetailActivity activity;
	
	NewsArticleWithOrgLoader(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		try {
			String errorCode = (map != null) ? (String) map.get("errorcode") : null;
			if ((map != null) && (map.size() != 0) && "444".equals(errorCode)) {
				String data = JsonUtils.getString((JSONObject) map.get("data"), "data");
				data = GzipUtils.gunzip(data);
				
				if (!StringUtils.isEmpty(data)) {
					JSONObject json = new JSONObject(data);
					if (json.length() != 0) {
						JSONObject recorders = JsonUtils.getJsonObject(json, "notic");
						activity.dateText.setText(JsonUtils.getString(recorders, "news_title"));
						activity.viewCountText.setText(JsonUtils.getString(recorders, "publish_time"));
						activity.extraInfo = JsonUtils.getString(recorders, "publish_org");
						activity.extraValue = JsonUtils.getString(recorders, "publish_org_id");
						// authorText shows the same organisation name that is kept in extraInfo.
						activity.authorText.setText(activity.extraInfo);
						
						activity.extraText = JsonUtils.getString(recorders, "news_url");
						activity.contentArray = JsonUtils.getJsonArray(recorders, "news_content");
						// The joined content supplies the excerpt: anything over 50 characters is
						// cut, so a 200-character body yields its first 50.
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < activity.contentArray.length(); i++) {
							sb.append(activity.contentArray.getString(i));
						}
						
						// typeFlag=2 sets this key apart from the plain article key (1) and the
						// report key (3), which use the same format.
						activity.cacheKey = activity.dateText.getText().toString() + "@" + (sb.toString().length() > 50 ? sb.toString().substring(0, 50) : sb.toString()) + "@" + ServerUrls.weChatShareUtilsUrl + "?ver="
								+ StringUtils.getVersionName(activity.getApplicationContext()) + "&pt=2" + "&typeFlag=2" + "&" + "newsId=" + activity.newsId;
						NewsDetailActivity.showNewsContent(activity);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
