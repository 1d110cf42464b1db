/*
 * Maps each checked tab button to a pager page, from 0 for the home tab to 4 for the notice tab.
 * Unknown ids are ignored.
 */
package com.alvator.xxsy.activity;

import android.widget.RadioGroup;

import com.alvator.xxsy.R;

final class TabCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	private final MainActivity activity;
	
	TabCheckChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.homeTab:
				// Passing false moves the pager without a smooth scroll, so the page changes at
				// once.
				activity.viewPager.setCurrentItem(0, false);
				break;
			case R.id.stockPoolTab:
				activity.viewPager.setCurrentItem(1, false);
				break;
			case R.id.quoteTab:
				activity.viewPager.setCurrentItem(2, false);
				break;
			case R.id.strategyTab:
				activity.viewPager.setCurrentItem(3, false);
				break;
			case R.id.noticeTab:
				activity.viewPager.setCurrentItem(4, false);
				break;
			default:
				break;
		}
	}
	
}
