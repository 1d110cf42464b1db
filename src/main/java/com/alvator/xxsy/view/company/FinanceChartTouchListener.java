/*
 * Opens a ShareDialog2 when the arrow button of a FinanceSummaryView is released, passing the
 * owner's activity, button, view, title text, subtitle view and field 3 of its "@"-separated info.
 */
package com.alvator.xxsy.view.company;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.view.share.ShareDialog2;

final class FinanceChartTouchListener implements View.OnTouchListener {
   final FinanceSummaryView owner;

   FinanceChartTouchListener(FinanceSummaryView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = false;
      // Consuming ACTION_DOWN makes the view deliver the following ACTION_UP here; MOVE, CANCEL
      // and any other action return false.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         consumed = true;
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         new ShareDialog2(this.owner.activity, this.owner.arrowButton, this.owner.view, this.owner.titleText.getText().toString(), this.owner.subText, this.owner.info.split("@")[3]);
         consumed = true;
      } else if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() == MotionEvent.ACTION_MOVE) {
      }
      return consumed;
   }
}
