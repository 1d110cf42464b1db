/*
 * Two-tab panel that inflates its layout, builds a TradeOverviewPanel and a ChartPage, and shows
 * one of their views at a time in contentContainer. The views sit in pages at indexes 0 and 1,
 * matching selectedIndex. SwitchablePanelTabListener swaps the shown view when the radio group
 * changes, and refreshSelectedPage reloads whichever page selectedIndex names.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.view.chart2.ChartPage;
import com.alvator.xxsy.view.chart2.TradeOverviewPanel;

import java.util.ArrayList;
import java.util.List;

public final class SwitchablePanel {
	private BaseActivity activity;
	private RelativeLayout tabContainer;
	private RadioGroup tabGroup;
	RelativeLayout contentContainer;
	List pages;
	public View rootView;
	public boolean needsLoad = true;
	TradeOverviewPanel firstPage;
	ChartPage secondPage;
	int selectedIndex = 0;
	private Handler handler;
	
	/**
	 * 构造函数，初始化分页界面
	 * 
	 * @param activity
	 */
	public SwitchablePanel(BaseActivity activity, Handler h) {
		this.activity = activity;
		this.handler = h;
		this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.page_switchable_layout, null);
		this.tabContainer = ((RelativeLayout) this.rootView.findViewById(R.id.title_layout));
		// The title bar height is one twelfth of the screen height, for example 160 pixels on a
		// 1920-pixel screen. The -1 width matches the parent.
		this.tabContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.activity.screenHeight / 12));
		this.tabGroup = ((RadioGroup) this.rootView.findViewById(R.id.page_radio_group));
		this.contentContainer = ((RelativeLayout) this.rootView.findViewById(R.id.page_content));
		
		this.pages = new ArrayList();
		this.firstPage = new TradeOverviewPanel(this.activity);
		this.secondPage = new ChartPage(this.activity);
		this.pages.add(this.firstPage.view);
		this.pages.add(this.secondPage.view);
		// The first tab is checked before the listener is attached, so this check triggers no
		// load. Page 0 is therefore added by hand on the next lines.
		this.tabGroup.check(R.id.title_realtime);
		this.contentContainer.removeAllViews();
		this.contentContainer.addView((View) this.pages.get(0));
		this.tabGroup.setOnCheckedChangeListener(new SwitchablePanelTabListener(this));
	}
	
	
	/**
	 * 刷新当前页面数据
	 */
	public final void refreshSelectedPage() {
		// The overview reloads only if its enabled flag is already set. For index 1 the chart's
		// selected date is cleared before reloading with true, and refreshEnabled is set so the
		// next switch to that tab reloads it again.
		if ((this.firstPage != null) && (this.firstPage.enabled)
				&& (this.selectedIndex == 0)) {
			this.firstPage.loadData();
			this.firstPage.enabled = true;
		} else if ((this.secondPage != null) && (this.firstPage.enabled)
				&& (this.selectedIndex == 1)) {
			this.secondPage.selectedDate = "";
			this.secondPage.loadData(true);
			this.secondPage.refreshEnabled = true;
		}
	}
}
