/*
 * Parses the summary JSON for a CompanySummaryView in the background and stores its four fields on
 * the owner, then shows them and the industry icon on the UI thread.
 */
package com.alvator.xxsy.view.company;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ServerUrls;

import org.json.JSONObject;

final class SummaryLoadTask extends AsyncTask {
   final CompanySummaryView owner;

   SummaryLoadTask(CompanySummaryView parent) {
      super();
      this.owner = parent;
   }

   /**
    * Writes the owner's fields from the background thread and always returns null. If the string
    * is not valid JSON, the exception is printed and none of the fields is set.
    */
   private Void parseSummary(String... params) {
      try {
         JSONObject json = new JSONObject(params[0]);
         this.owner.industryIcon = JsonUtils.getString(json, "industryIcon");
         this.owner.chiName = JsonUtils.getString(json, "chiName");
         this.owner.industryName = JsonUtils.getString(json, "industryName");
         this.owner.briefIntro = JsonUtils.getString(json, "briefIntroText");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return parseSummary((String[]) params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute((Void) result);
      BaseActivity activity = this.owner.activity;
      // The icon URL is ServerUrls.industryIconUrl followed by industryIcon; String.valueOf turns
      // a null base into the text "null" instead of throwing.
      ImageLoaderHelper.displayImageOnce(this.owner.iconView, new StringBuilder(String.valueOf(ServerUrls.industryIconUrl)).append(this.owner.industryIcon).toString());
      this.owner.nameText.setText(this.owner.chiName);
      this.owner.industryText.setText(this.owner.industryName);
      this.owner.introText.setText(this.owner.briefIntro);
   }
}
