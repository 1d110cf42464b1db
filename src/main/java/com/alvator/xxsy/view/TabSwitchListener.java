/*
 * Swaps the TabbedPanel's five pages in contentContainer when its radio group changes, setting
 * selectedIndex to the page's position in pages (0 to 4). Each branch restores the list's scroll
 * position. Pages with autoLoad set load once and clear the flag, so later visits reuse the loaded
 * list. The first tab starts the shared TradingTimer through refreshCurrentPage; the research,
 * judgement and summary tabs stop it, and the report tab leaves it as it is.
 */
package com.alvator.xxsy.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alvator.xxsy.R;

final class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {
	final TabbedPanel panel;
	
	TabSwitchListener(TabbedPanel owner) {
		this.panel = owner;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkId) {
		  // Removing first keeps exactly one page in the container; an id not matched below leaves
		  // it empty.
		  this.panel.contentContainer.removeAllViews();
		  switch (checkId) {
		  
		  case R.id.title_news:
			  this.panel.selectedIndex = 0;
			  this.panel.contentContainer.addView((View)this.panel.pages.get(0));
			  if (this.panel.listPage != null) {
				  // The first visible row and its child's top offset are read and set back so the
				  // list reopens where it was left. For example, row 12 scrolled 30 pixels past
				  // its top gives index 12 and top -30. An empty list has no child, so top falls
				  // back to 0.
				  int index = ((ListView)this.panel.listPage.listView.getRefreshableView()).getFirstVisiblePosition();
				  View v = ((ListView)this.panel.listPage.listView.getRefreshableView()).getChildAt(0);
			      int top = v == null ? 0 : v.getTop();
			      ((ListView)this.panel.listPage.listView.getRefreshableView()).setSelectionFromTop(index, top);
			  }
			  // Restarts the timer that ConfigHandler stored and the other tabs stop. This does
			  // nothing until a timer has been delivered.
			  this.panel.refreshCurrentPage();
			  break;
		  case R.id.title_research:
			  this.panel.selectedIndex = 1;
			  this.panel.stopCurrentPage();
			  this.panel.contentContainer.addView((View)this.panel.pages.get(1));
			  if (this.panel.gridPage != null) {
					int index = ((ListView)this.panel.gridPage.listView.getRefreshableView()).getFirstVisiblePosition();
					View v = ((ListView)this.panel.gridPage.listView.getRefreshableView()).getChildAt(0);
					int top = v == null ? 0 : v.getTop();
					((ListView)this.panel.gridPage.listView.getRefreshableView()).setSelectionFromTop(index, top);
					// autoLoad is cleared after loading, so returning to this tab does not fetch
					// again unless the flag is set again.
					if (this.panel.gridPage.autoLoad) {
						this.panel.gridPage.loadData(false, true);
						this.panel.gridPage.autoLoad = false;
					}
				}
			  break;
		  case R.id.title_judgement:
			  this.panel.selectedIndex = 2;
			  this.panel.stopCurrentPage();
			  this.panel.contentContainer.addView((View)this.panel.pages.get(2));
			  if (this.panel.detailPage != null) {
					int index = ((ListView)this.panel.detailPage.listView.getRefreshableView()).getFirstVisiblePosition();
					View v = ((ListView)this.panel.detailPage.listView.getRefreshableView()).getChildAt(0);
					int top = v == null ? 0 : v.getTop();
					((ListView)this.panel.detailPage.listView.getRefreshableView()).setSelectionFromTop(index, top);
					if (this.panel.detailPage.autoLoad) {
						this.panel.detailPage.load(false, true);
						this.panel.detailPage.autoLoad = false;
					}
			  }
			  break;
		  case R.id.title_report:
			  this.panel.selectedIndex = 3;
			  // Unlike the research, judgement and summary tabs, the report tab does not call
			  // stopCurrentPage, so a running timer keeps running.
			  this.panel.contentContainer.addView((View)this.panel.pages.get(3));
			  if (this.panel.chartPage != null) {
					int index = ((ListView)this.panel.chartPage.listView.getRefreshableView()).getFirstVisiblePosition();
					View v = ((ListView)this.panel.chartPage.listView.getRefreshableView()).getChildAt(0);
					int top = v == null ? 0 : v.getTop();
					((ListView)this.panel.chartPage.listView.getRefreshableView()).setSelectionFromTop(index, top);
					if (this.panel.chartPage.autoLoad) {
						this.panel.chartPage.loadData(false, true);
						this.panel.chartPage.autoLoad = false;
					}
			  }
			  break;
		  case R.id.title_summary:
			  this.panel.selectedIndex = 4;
			  this.panel.stopCurrentPage();
			  this.panel.contentContainer.addView((View)this.panel.pages.get(4));
			  if (this.panel.summaryPage != null) {
					int index = ((ListView)this.panel.summaryPage.listView.getRefreshableView()).getFirstVisiblePosition();
					View v = ((ListView)this.panel.summaryPage.listView.getRefreshableView()).getChildAt(0);
					int top = v == null ? 0 : v.getTop();
					((ListView)this.panel.summaryPage.listView.getRefreshableView()).setSelectionFromTop(index, top);
					if (this.panel.summaryPage.autoLoad) {
						this.panel.summaryPage.load(false, true);
						this.panel.summaryPage.autoLoad = false;
					}
			  }
			  break;
		  default:
			  break;
		}
	}
}
