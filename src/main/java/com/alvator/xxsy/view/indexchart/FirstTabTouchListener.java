/*
 * Switches the tab view back to its first panel when a touch on the first tab button is released.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class FirstTabTouchListener implements View.OnTouchListener {
   final ChartTabView tabView;

   FirstTabTouchListener(ChartTabView tabView) {
      this.tabView = tabView;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = false;
      // Consuming ACTION_DOWN is what lets this listener receive the matching ACTION_UP; any other
      // action returns false.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         handled = true;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.tabView.tabGroup.check(R.id.tab_button_one);
         this.tabView.tabContainer.removeAllViews();
         this.tabView.tabContainer.addView((View)this.tabView.tabViews.get(0));
         handled = true;
      }

      return handled;
   }
}
