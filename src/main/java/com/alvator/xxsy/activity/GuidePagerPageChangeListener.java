/*
 * Records the selected guide page index in the activity's scrollState, which
 * GuidePagerTouchListener compares with the last page. Scroll callbacks do nothing.
 */
package com.alvator.xxsy.activity;

import android.support.v4.view.ViewPager;

final class GuidePagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final GuidePagerActivity activity;

	GuidePagerPageChangeListener(GuidePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.scrollState = position;
	}
}
