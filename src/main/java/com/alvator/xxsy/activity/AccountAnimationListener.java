/*
 * Hides the account screen's overlay panel once an animation using this listener finishes. The
 * start and repeat callbacks do nothing, so the panel stays visible while the animation runs.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.animation.Animation;

final class AccountAnimationListener implements Animation.AnimationListener {
	
	private final AccountActivity activity;
	
	AccountAnimationListener(AccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.overlayPanel.setVisibility(View.GONE);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
	
}
