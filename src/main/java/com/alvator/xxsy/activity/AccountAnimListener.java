/*
 * Animation listener bound to AccountActivity whose start, repeat and end hooks all have empty
 * bodies, so attaching it adds no behavior to an animation.
 */
package com.alvator.xxsy.activity;

import android.view.animation.Animation;

final class AccountAnimListener implements Animation.AnimationListener {

    final AccountActivity activity;

    AccountAnimListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
      
    }

    @Override
    public void onAnimationStart(Animation animation) {
      
    }

  }
