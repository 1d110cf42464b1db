/*
 * Opens CompanyFinanceActivity when the chart area of a FinanceSummaryView is tapped, with
 * companyCode and name taken from fields 2 and 3 of the owner's info.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.activity.CompanyFinanceActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class FinanceTitleTouchListener implements View.OnTouchListener {
   final FinanceSummaryView owner;

   FinanceTitleTouchListener(FinanceSummaryView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = true;
      // ACTION_DOWN is consumed with no other work so that the following UP reaches this listener;
      // a fast repeated UP is ignored, and MOVE, CANCEL and other actions return false.
      if (event.getAction() != MotionEvent.ACTION_DOWN) {
         if (event.getAction() == MotionEvent.ACTION_UP) {
            if (StringUtils.isFastDoubleClick()) {
               consumed = false;
            } else {
               Intent intent = new Intent(this.owner.activity, CompanyFinanceActivity.class);
               String[] codes = this.owner.info.split("@");
               ActivityNavigator.startActivityWithExtras(this.owner.activity, intent, new String[]{"companyCode", "name"}, new String[]{codes[2], codes[3]}, false);
            }
         } else {
            consumed = false;
         }
      }
      return consumed;
   }
}
