/*
 * Reacts when the main pager moves to a new page index. It resets the tab bar and pager weights
 * and pauses the page 1 auto refresh and the page 2 current page when they are not shown. A page's
 * data is loaded only when its needsLoad, refreshEnabled or firstLoad flag allows. Finally it
 * stores the index in currentTab, which MainHandler reads.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import com.alvator.xxsy.ui.OnIndexChangedListener;
import com.alvator.xxsy.utils.StringUtils;

final class MainTabSwitchListener implements OnIndexChangedListener {
	
	private final MainActivity activity;
	
	MainTabSwitchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onIndexChanged(int index) {
		activity.tabGroup.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
		activity.viewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 11));
		switch (index) {
			case 0:
				// On page 0 the avatar is hidden only when the stock view has a non-zero flag
				// value and no stock code.
				if ((activity.stockView.getFlagValue() != 0) && (StringUtils.isEmpty(activity.stockView.getStockCode()))) {
					activity.avatarView.setVisibility(View.GONE);
				}
				
				activity.attentionView.stopAutoRefresh();
				activity.fundView.stopCurrentPage();
				
				
				// needsLoad is cleared after loading, so later visits to page 0 skip loadFlagData
				// until the flag is set again.
				if (activity.stockView != null && activity.stockView.needsLoad) {
					activity.stockView.loadFlagData();
					activity.stockView.needsLoad = false;
				}
				
				break;
			case 1:
				if (activity.avatarView.getVisibility() == View.GONE) {
					activity.avatarView.setVisibility(View.VISIBLE);
				}
				
				// With refreshOtherFlag at 0, the list loads once through refreshEnabled. Any
				// other value clears the flag through MainActivity and forces a reload on this
				// visit.
				if (activity.refreshOtherFlag == 0) {
					if ((activity.attentionView != null) && activity.attentionView.refreshEnabled) {
						activity.attentionView.loadData(false, true);
						activity.attentionView.refreshEnabled = false;
					}
				} else {
					MainActivity.clearRefreshOtherFlag(activity);
					if (activity.attentionView != null) {
						activity.attentionView.loadData(false, true);
					}
				}
				
				if (activity.attentionView.bannerPager != null) {
					activity.attentionView.bannerPager.reset();
				}
				
				activity.attentionView.startAutoRefresh();
				
				activity.fundView.stopCurrentPage();
				
				break;
			case 2:
				if (activity.avatarView.getVisibility() == View.GONE) {
					activity.avatarView.setVisibility(View.VISIBLE);
				}
				
				activity.attentionView.stopAutoRefresh();
				
				// The first visit to page 2 loads the list page if it asks to be loaded, and
				// firstLoad is cleared even when no load happened.
				if (activity.fundView != null && activity.fundView.firstLoad) {
					if ((activity.fundView.listPage != null) && activity.fundView.listPage.needsLoad) {
						activity.fundView.listPage.load(false, true);
						activity.fundView.listPage.needsLoad = false;
					}
					activity.fundView.firstLoad = false;
				}
				
				// The current page is refreshed on each visit, but only while the first sub-page,
				// selectedIndex 0, is selected.
				if (activity.fundView.selectedIndex == 0) {
					activity.fundView.refreshCurrentPage();
				}
				
				break;
			case 3:
				if (activity.avatarView.getVisibility() == View.GONE) {
					activity.avatarView.setVisibility(View.VISIBLE);
				}
				activity.attentionView.stopAutoRefresh();
				activity.fundView.stopCurrentPage();
				
				if (activity.infoView != null && activity.infoView.needsLoad) {
					activity.infoView.refreshSelectedPage();
					activity.infoView.needsLoad = false;
				}
				
				break;
			
			case 4:
				if (activity.avatarView.getVisibility() == View.GONE) {
					activity.avatarView.setVisibility(View.VISIBLE);
				}
				activity.fundView.stopCurrentPage();
				activity.attentionView.stopAutoRefresh();
				
				if (activity.noticeView != null && activity.noticeView.needsLoad) {
					activity.noticeView.fetchData(false);
					activity.noticeView.needsLoad = false;
				}
				break;
			default:
				break;
		}
		
		// Stored last, so while the branches above run, currentTab still holds the page being
		// left.
		activity.currentTab = index;
	}
}
