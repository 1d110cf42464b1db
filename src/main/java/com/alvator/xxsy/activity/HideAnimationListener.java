/*
 * Animation listener for RegisterCompleteInfoActivity that sets contentLayout to GONE once the
 * animation ends, so the view leaves the layout only after the animation has played; start and
 * repeat do nothing.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final RegisterCompleteInfoActivity activity;

    HideAnimationListener(RegisterCompleteInfoActivity registercompleteinfoactivity) {
        activity = registercompleteinfoactivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
