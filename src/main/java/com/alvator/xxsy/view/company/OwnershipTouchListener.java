package com.alvator.xxsy.view.company;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.view.share.ShareDialog2;

/**
 * The arrow button opens ShareDialog2 with detailCode on release. ACTION_DOWN is consumed so the
 * release arrives.
 */
final class OwnershipTouchListener implements View.OnTouchListener {
   final OwnershipView owner;

   OwnershipTouchListener(OwnershipView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = false;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         consumed = true;
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         ShareDialog2 dialog = new ShareDialog2(this.owner.activity, this.owner.arrowButton, this.owner.view, this.owner.titleText.getText().toString(), this.owner.moreText, this.owner.detailCode);
         consumed = true;
      } else if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() == MotionEvent.ACTION_MOVE) {
      }
      return consumed;
   }
}
