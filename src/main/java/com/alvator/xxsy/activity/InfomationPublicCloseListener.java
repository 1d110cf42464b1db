/*
 * Click handler that finishes InfomationPublicActivity and then applies the leftout/rightout exit
 * animations, which must follow finish() to take effect.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class InfomationPublicCloseListener implements View.OnClickListener {
	final InfomationPublicActivity activity;

	InfomationPublicCloseListener(InfomationPublicActivity infomationPublicActivity) {
		activity = infomationPublicActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}

}
