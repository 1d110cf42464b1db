/*
 * Gives the notice card's "more" text pressed-state feedback and, on release, opens
 * CompanyNoticeActivity with the owner's secuCode as the "secuCode" extra.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyNoticeActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class NoticeTouchListener implements View.OnTouchListener {
   final CompanyNoticeView owner;

   NoticeTouchListener(CompanyNoticeView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = true;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // DOWN and MOVE show the hover colour; UP, CANCEL and any other action restore the normal
         // colour.
         this.owner.titleText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.owner.titleText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         // A fast repeated tap still restores the colour but starts nothing and returns false.
         if (StringUtils.isFastDoubleClick()) {
            consumed = false;
         } else {
            Intent intent = new Intent(this.owner.activity, CompanyNoticeActivity.class);
            ActivityNavigator.startActivityWithExtras(this.owner.activity, intent, new String[]{"secuCode"}, new String[]{this.owner.secuCode}, false);
         }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         this.owner.titleText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.hover_bg_color));
         // Only DOWN and a non-repeated UP return true.
         consumed = false;
      } else {
         this.owner.titleText.setBackgroundColor(this.owner.activity.getResources().getColor(R.color.main_bg_color));
         consumed = false;
      }
      return consumed;
   }
}
