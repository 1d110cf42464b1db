/*
 * Animation listener bound to RegisterCompleteInfoActivity whose start, repeat and end hooks all
 * have empty bodies, so attaching it has no effect.
 */
package com.alvator.xxsy.activity;

import android.view.animation.Animation;

final class RegisterCompleteInfoAnimListener implements Animation.AnimationListener {

    final RegisterCompleteInfoActivity activity;

    RegisterCompleteInfoAnimListener(RegisterCompleteInfoActivity activity) {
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
