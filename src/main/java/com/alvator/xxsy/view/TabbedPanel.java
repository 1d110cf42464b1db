/*
 * Five-tab panel that inflates its layout, builds one page object per tab, and keeps their root
 * views in pages in tab order so an index selects a page. TabSwitchListener swaps the shown view
 * and calls refreshCurrentPage or stopCurrentPage. ChartTabPanel is given the ConfigHandler, which
 * stores the first TradingTimer sent with code 300 in pageData. Both timer methods do nothing
 * while pageData is null.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.TradingTimer;
import com.alvator.xxsy.view.list.ChartTabPanel;
import com.alvator.xxsy.view.list.NewsListView;
import com.alvator.xxsy.view.list.NewsPanel;
import com.alvator.xxsy.view.list.NoticePanel;
import com.alvator.xxsy.view.list.ReportListView;

import java.util.ArrayList;
import java.util.List;

public final class TabbedPanel {
	private BaseActivity activity;
	private RelativeLayout header;
	RelativeLayout contentContainer;
	private RadioGroup tabGroup;
	public View rootView;
	public int selectedIndex = 0;
	/**
	 * Null until ConfigHandler receives a TradingTimer; once set, it is not replaced by later
	 * messages.
	 */
	TradingTimer pageData;
	public boolean firstLoad = true;
	List pages;
	public ChartTabPanel listPage;
	public NewsListView gridPage;
	public NewsPanel detailPage;
	public ReportListView chartPage;
	public NoticePanel summaryPage;
	/**
	 * Initialised with the field, which runs before the constructor body, so the handler already
	 * exists when it is passed to ChartTabPanel.
	 */
	private Handler handler = new ConfigHandler(this);
	
	/**
	 * 构造函数，初始化分页界面
	 * 
	 * @param activity
	 */
	public TabbedPanel(BaseActivity activity) {
		this.activity = activity;
		this.rootView = LayoutInflater.from(activity).inflate(R.layout.page_tabbed_layout, null);
		this.header = ((RelativeLayout) this.rootView.findViewById(R.id.title_layout));
		this.header.setLayoutParams(new RelativeLayout.LayoutParams(-1,this.activity.screenHeight / 12));
		this.contentContainer = ((RelativeLayout) this.rootView.findViewById(R.id.content_container));
		this.tabGroup = ((RadioGroup) this.rootView.findViewById(R.id.radio_group));
		this.pages = new ArrayList();

		this.listPage = new ChartTabPanel(activity, this.handler);
		this.gridPage = new NewsListView(activity);
		this.detailPage = new NewsPanel(activity);
		this.chartPage = new ReportListView(activity);
		this.summaryPage = new NoticePanel(activity);
		this.pages.add(this.listPage.view);
		this.pages.add(this.gridPage.rootView);
		this.pages.add(this.detailPage.view);
		this.pages.add(this.chartPage.rootView);
		this.pages.add(this.summaryPage.view);
		this.contentContainer.removeAllViews();
	    // The first page is added and its tab checked before the listener is attached. This means
	    // TabSwitchListener's branch for that tab does not run during construction, and the timer
	    // is not started here.
	    this.contentContainer.addView((View)this.pages.get(0));
	    this.tabGroup.check(R.id.title_news);
	    this.tabGroup.setOnCheckedChangeListener(new TabSwitchListener(this));
	}
	
	
	/**
	 * 操作需要后台操作的页面
	 */
	public final void refreshCurrentPage() {
		if(this.pageData != null){
			this.pageData.enabled = true;
			// enabled is set before start, and start receives the stored TIMERTASK_TIMES value,
			// the same preference SlidingMenuPanel uses to pick its mode button.
			this.pageData.start(PrefsReader.getInt2(this.activity.getApplicationContext(), "TIMERTASK", "TIMERTASK_TIMES"));
		}
	}

	/**
	 * 停止需要后台操作的页面
	 */
	public final void stopCurrentPage() {
		if(this.pageData!=null){
			this.pageData.stop();
		}
	}
}
