/*
 * Parses notice JSON in the background and, on the UI thread, gives CompanyNoticeView's list an
 * adapter built from the result.
 */
package com.alvator.xxsy.view.company;

import android.os.AsyncTask;

import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NoticeLoadTask extends AsyncTask {
   final CompanyNoticeView owner;

   NoticeLoadTask(CompanyNoticeView parent) {
      super();
      this.owner = parent;
   }

   /**
    * Reads the "content" array from the JSON object in params[0] and passes it to
    * JsonMapListBuilder, with the same five keys as both source and target names. Returns null
    * when the array is missing or empty, or when the string is not valid JSON.
    */
   private static List parseNotices(String... params) {
      try {
         JSONArray jsonArray = JsonUtils.getJsonArray(new JSONObject(params[0]), "content");
         if (jsonArray != null && jsonArray.length() != 0) {
            return JsonMapListBuilder.toMapList(new String[]{"st_code", "url", "publish_date", "st_name", "title"},
                  new String[]{"st_code", "url", "publish_date", "st_name", "title"}, jsonArray);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return null;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return parseNotices((String[]) params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List notices = (List) result;
      super.onPostExecute(notices);
      // On null or an empty list no adapter is set, so the list stays as it was inflated.
      if (notices != null && notices.size() != 0) {
         this.owner.adapter = new MyListViewAdapter(this.owner.activity, notices, 8, this.owner.handler);
         this.owner.listView.setAdapter(this.owner.adapter);
      }
   }
}
