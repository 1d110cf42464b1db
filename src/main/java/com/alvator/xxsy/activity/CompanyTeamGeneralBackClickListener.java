/*
 * Back button for the general company team screen: it closes the activity and plays the push-right
 * slide transition.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class CompanyTeamGeneralBackClickListener implements View.OnClickListener {
	final CompanyTeamGeneralActivity activity;

	CompanyTeamGeneralBackClickListener(CompanyTeamGeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
