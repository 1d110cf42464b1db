/*
 * Gives the summary card's "more" text pressed-state feedback. On a release that is not a fast
 * repeat, it opens CompanySummaryActivity with the icon URL, company name, industry and intro that
 * SummaryLoadTask stored on the owner.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanySummaryActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

final class SummaryTouchListener implements View.OnTouchListener {
   final CompanySummaryView owner;

   SummaryTouchListener(CompanySummaryView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = true;
      // DOWN and MOVE show the hover colour; UP and every other action restore the normal colour,
      // and only DOWN and a non-repeated UP return true.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         if (StringUtils.isFastDoubleClick()) {
            consumed = false;
         } else {
            Intent intent = new Intent(this.owner.activity, CompanySummaryActivity.class);
            // Built the same way as the URL SummaryLoadTask loads into the image view. Before
            // loading finishes, industryIcon is null and the URL ends in "null".
            String introUrl = (new StringBuilder(String.valueOf(ServerUrls.industryIconUrl))).append(this.owner.industryIcon).toString();
            String name = this.owner.chiName;
            String trade = this.owner.industryName;
            String info = this.owner.briefIntro;
            // Keys and values are paired by position: url, name, trade and info.
            ActivityNavigator.startActivityWithExtras(this.owner.activity, intent, new String[]{"url", "name", "trade", "info"}, new String[]{introUrl,name, trade, info}, false);
         }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
         consumed = false;
      } else {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         consumed = false;
      }
      return consumed;
   }
}
