/*
 * Runs UI commands posted to the main screen, chosen by message code and mostly by the current
 * tab. Codes 0 and 1 pause or resume the auto refresh of tab 1 or the current page of tab 2. Code
 * 99 toggles the sliding menu. Codes 1001 and 1101 set the avatar visibility and the layout
 * weights of the tab bar and pager.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;

final class MainHandler extends Handler {
	
	private final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				switch (activity.currentTab) {
					case 1:
						if (activity.attentionView != null) {
							activity.attentionView.stopAutoRefresh();
						}
						break;
					
					case 2:
						if (activity.fundView != null) {
							activity.fundView.stopCurrentPage();
						}
						break;
				}
				break;
			
			case 1:
				switch (activity.currentTab) {
					case 1:
						if (activity.attentionView != null) {
							activity.attentionView.startAutoRefresh();
						}
						break;
					
					case 2:
						if (activity.fundView != null) {
							activity.fundView.refreshCurrentPage();
						}
						break;
				}
				break;
			
			case 99:
				if (activity.slidingMenu.isMenuShowing()) {
					activity.slidingMenu.showContent();
				} else {
					activity.slidingMenu.showMenu();
				}
				break;
			
			case 1001:
				// Because && binds tighter than ||, this reads as (tab 0 with a stock view) or
				// (tab 4 with a notice view); in that case the avatar is hidden and the pager gets
				// weight 12.
				if ((activity.currentTab == 0) && (activity.stockView != null) || ((activity.noticeView != null) && (activity.currentTab == 4))) {
					activity.avatarView.setVisibility(View.GONE);
					activity.viewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 12));
				} else {
					activity.avatarView.setVisibility(View.VISIBLE);
					// Tab bar weight 1 and pager weight 11 are the same pair MainTabSwitchListener
					// sets on every page change.
					activity.tabGroup.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
					activity.viewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 11));
					activity.tabGroup.setVisibility(View.VISIBLE);
				}
				
				break;
			case 1101:
				// The avatar and tabs are rebuilt only when refreshFlag is 1; the layout reset
				// below runs in every case.
				if (activity.refreshFlag == 1) {
					activity.refreshAvatar();
					activity.refreshTabs();
				}
				activity.avatarView.setVisibility(View.VISIBLE);
				activity.tabGroup.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
				activity.viewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 0, 11));
				activity.tabGroup.setVisibility(View.VISIBLE);
				break;
		}
	}
	
}
