/*
 * Fills the news detail screen from a news article reply. In the 444 errorcode branch it gunzips
 * the data string and parses it as JSON. It reads the notic object's title, time and organisation
 * into dateText, viewCountText and authorText, keeps the link and content array, then builds the
 * share key and shows the content.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

final class NewsArticleLoader implements ResultCallback {
	
	private final NewsDetailActivity activity;
	
	NewsArticleLoader(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		try {
			String errorCode = map == null ? null : (String) map.get("errorcode");
			if ((map != null) && (map.size() != 0) && "444".equals(errorCode)) {
				String data = JsonUtils.getString((JSONObject) map.get("data"), "data");
				data = GzipUtils.gunzip(data);
				
				if (!StringUtils.isEmpty(data)) {
					JSONObject json = new JSONObject(data);
					if (json.length() != 0) {
						JSONObject recorders = JsonUtils.getJsonObject(json, "notic");
						activity.dateText.setText(JsonUtils.getString(recorders, "news_title"));
						activity.viewCountText.setText(JsonUtils.getString(recorders, "publish_time"));
						activity.authorText.setText(JsonUtils.getString(recorders, "publish_org"));
						activity.extraText = JsonUtils.getString(recorders, "news_url");
						activity.contentArray = JsonUtils.getJsonArray(recorders, "news_content");
						StringBuffer sb = new StringBuffer();
						// All content items are joined so that the key can take a short excerpt: a
						// 120-character body keeps its first 50 characters, and a 30-character
						// body keeps all 30.
						for (int i = 0; i < activity.contentArray.length(); i++) {
							sb.append(activity.contentArray.getString(i));
						}
						// The key is title@excerpt@share URL with the version, pt=2, typeFlag=1
						// and the news id; the other two loaders use the same format with typeFlag
						// 2 and 3.
						activity.cacheKey = activity.dateText.getText().toString() + "@" + (sb.toString().length() > 50 ? sb.toString().substring(0, 50) : sb.toString()) + "@" + ServerUrls.weChatShareUtilsUrl + "?ver="
								+ StringUtils.getVersionName(activity.getApplicationContext()) + "&pt=2" + "&typeFlag=1" + "&" + "newsId=" + activity.newsId;
						NewsDetailActivity.showNewsContent(activity);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
