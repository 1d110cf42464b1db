/*
 * Click handler for the last guide page: starts MainActivity from the fragment's host activity,
 * then finishes that activity so Back does not return to the guide.
 */
package com.alvator.xxsy.view.guide;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.MainActivity;

final class GuideNextClickListener implements View.OnClickListener{
	final Fragment4 fragment;
	GuideNextClickListener(Fragment4 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
		// getActivity() is used twice, so the fragment must still be attached when the click
		// arrives.
		fragment.getActivity().finish();
	}
	
}
