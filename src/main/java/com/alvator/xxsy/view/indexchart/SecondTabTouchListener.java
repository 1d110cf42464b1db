/*
 * Switches the tab view to its second panel when a touch on the second tab button is released. On
 * that release it also asks the second panel for its rank data while the panel's expanded flag is
 * true.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class SecondTabTouchListener implements View.OnTouchListener {
   final ChartTabView tabView;

   SecondTabTouchListener(ChartTabView tabView) {
      this.tabView = tabView;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = false;
      // Consuming ACTION_DOWN lets the ACTION_UP arrive; other actions return false.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         handled = true;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.tabView.tabGroup.check(R.id.tab_button_two);
         this.tabView.tabContainer.removeAllViews();
         this.tabView.tabContainer.addView((View)this.tabView.tabViews.get(1));
         // load the second tab's data once, on first show
         if(this.tabView.secondView != null && this.tabView.secondView.expanded) {
            this.tabView.secondView.requestRankData();
            // Clearing expanded right after the request means later releases only swap views,
            // without asking again.
            this.tabView.secondView.expanded = false;
         }

         handled = true;
      }

      return handled;
   }
}
