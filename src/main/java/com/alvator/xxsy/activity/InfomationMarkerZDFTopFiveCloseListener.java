/*
 * Closes InfomationMarkerZDFTopFiveActivity on click with the leftout/rightout animations;
 * overridePendingTransition is called right after finish() so it applies to this exit.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class InfomationMarkerZDFTopFiveCloseListener implements View.OnClickListener {
	final InfomationMarkerZDFTopFiveActivity activity;

	InfomationMarkerZDFTopFiveCloseListener(InfomationMarkerZDFTopFiveActivity infomationMarkerZDFTopFiveActivity) {
		activity = infomationMarkerZDFTopFiveActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}

}
