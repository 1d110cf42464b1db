/*
 * Keeps a RollViewPager's current index in step with the page the user selects, and moves the
 * highlight between the indicator views in the pager's dataList, using unusedIndex to remember the
 * previously selected position.
 */
package com.alvator.xxsy.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvator.xxsy.R;

final class RollPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final RollViewPager pager;

	private RollPageChangeListener(RollViewPager rollViewPager) {
		pager = rollViewPager;
	}
	
	RollPageChangeListener(RollViewPager RollViewPager, byte b) {
		this(RollViewPager);
		
	}
	
	@Override
	public final void onPageScrollStateChanged(int index) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int index) {
		pager.currentIndex = index;
		// 高亮当前页的指示点，恢复上一页的指示点
		if(pager.dataList!=null&&pager.dataList.size()>0){
			// The new view is highlighted before the old one is reset, so when index equals
			// unusedIndex that same view ends with the sub-point background.
			View selectedDot = (View) pager.dataList.get(index);
			selectedDot.setBackgroundResource(R.drawable.flashshow_blue_point);
			View previousDot = (View) pager.dataList.get(pager.unusedIndex);
			previousDot.setBackgroundResource(R.drawable.flashshow_sub_point);
		}
		// Recorded even when there are no indicator views, so the next selection knows which view
		// to reset.
		pager.unusedIndex = index;
	}
}
