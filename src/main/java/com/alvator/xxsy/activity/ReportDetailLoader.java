/*
 * Fills the news detail screen from a gzip-compressed research report reply. In the 444 errorcode
 * branch it reads the reportDetial object's title, time and organisation into the views and shows
 * the researchers with an author icon. It then stores the report link, content array and share key
 * before showing the content.
 */
package com.alvator.xxsy.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

final class ReportDetailLoader implements ResultCallback {
	
	private final NewsDetailActivity activity;
	
	ReportDetailLoader(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(HashMap map) {
		try {
			String errorCode = (String) map.get("errorcode");
			if ((map != null) && (map.size() != 0) && errorCode.equals("444")) {
				String data = JsonUtils.getString((JSONObject) map.get("data"), "data");
				data = GzipUtils.gunzip(data);
				
				if (!StringUtils.isEmpty(data)) {
					JSONObject json = new JSONObject(data);
					if (json.length() != 0) {
						JSONObject recorders = JsonUtils.getJsonObject(json, "reportDetial");
						activity.dateText.setText(JsonUtils.getString(recorders, "yb_title"));
						activity.viewCountText.setText(JsonUtils.getString(recorders, "publish_time"));
						activity.replyCountText.setText(JsonUtils.getString(recorders, "publish_org"));
						
						// Unlike the article loaders, this one puts the organisation in
						// replyCountText and makes that view visible.
						activity.replyCountText.setVisibility(View.VISIBLE);
						// Commas in the researcher list become bullet separators; for example,
						// "A,B" shows as "A • B".
						String researcher = JsonUtils.getString(recorders, "researcher").replace(",", " • ");
						Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_author);
						// setCompoundDrawables draws with the bounds already set on the drawable,
						// so they are set to its minimum size first; the icon sits left of the
						// text with 10 pixels of padding.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						activity.authorText.setCompoundDrawables(drawable, null, null, null);
						activity.authorText.setCompoundDrawablePadding(10);
						activity.authorText.setText(researcher);
						
						activity.extraText = JsonUtils.getString(recorders, "yb_url");
						activity.contentArray = JsonUtils.getJsonArray(recorders, "yb_content");
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < activity.contentArray.length(); i++) {
							sb.append(activity.contentArray.getString(i));
						}
						// The excerpt is at most 50 characters of the joined content, and
						// typeFlag=3 marks a report key.
						activity.cacheKey = activity.dateText.getText().toString() + "@" + (sb.toString().length() > 50 ? sb.toString().substring(0, 50) : sb.toString()) + "@" + ServerUrls.weChatShareUtilsUrl + "?ver="
								+ StringUtils.getVersionName(activity.getApplicationContext()) + "&pt=2" + "&typeFlag=3" + "&" + "newsId=" + activity.newsId;
						NewsDetailActivity.showNewsContent(activity);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
