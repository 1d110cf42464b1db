/*
 * Closes its activity on click, applying the slide_out_down and slide_out_up animations right
 * after finish so that they replace the default exit transition.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class ZeSmCloseClickListener implements View.OnClickListener {
	
	private final MianZeSMActivity activity;
	
	ZeSmCloseClickListener(MianZeSMActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_up);
	}
	
}
