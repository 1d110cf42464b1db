/*
 * Gives the finance "details" text pressed-state feedback and, on release, opens
 * CompanyFinanceActivity with the company code and name taken from fields 2 and 3 of the owner's
 * info string.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyFinanceActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class FinanceDetailTouchListener implements View.OnTouchListener {
   final FinanceSummaryView owner;

   FinanceDetailTouchListener(FinanceSummaryView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = true;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Shows the hover colour while the finger is down; UP and any other action put the normal
         // colour back.
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         // A fast repeated tap still restores the colour but starts nothing and reports the event
         // as not consumed.
         if (StringUtils.isFastDoubleClick()) {
            consumed = false;
         } else {
            Intent intent = new Intent(this.owner.activity, CompanyFinanceActivity.class);
            String[] codes = this.owner.info.split("@");
            // info must hold at least four "@"-separated fields, otherwise reading codes[3]
            // throws.
            ActivityNavigator.startActivityWithExtras(this.owner.activity, intent, new String[]{"companyCode", "name"}, new String[]{codes[2], codes[3]}, false);
         }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
         // MOVE keeps the hover colour but returns false, so only DOWN and a non-repeated UP are
         // consumed.
         consumed = false;
      } else {
         this.owner.moreText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         consumed = false;
      }
      return consumed;
   }
}
