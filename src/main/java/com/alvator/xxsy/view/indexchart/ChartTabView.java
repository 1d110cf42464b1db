/*
 * Hosts two RankPanel views under a two-button radio group and swaps which one fills the content
 * area. The constructor builds both panels up front, the first with the stock code and the second
 * without. It keeps their root views in tabViews and shows the first one with the first button
 * checked. FirstTabTouchListener and SecondTabTouchListener read tabGroup, tabContainer, tabViews
 * and secondView to switch tabs when a touch is released.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChartTabView {
	
	public LinearLayout root;
	
	RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	RelativeLayout tabContainer;
	
	/**
	 * Index 0 holds the first panel's root and index 1 the second's; the tab listeners fetch views
	 * by these positions, so the add order below must stay as is.
	 */
	List tabViews;
	
	private RankPanel firstView;
	RankPanel secondView;
	
	private BaseActivity activity;
	private Handler handler;
	private String stockCode;

	public ChartTabView(BaseActivity activity, String stockCode, Handler handler) {
		this.handler = handler;
		this.activity = activity;
		this.stockCode = stockCode;
		this.root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.infomation_market_list_layout, null);
		this.tabGroup = (RadioGroup) this.root.findViewById(R.id.chart_tab_group);
		this.firstTab = (RadioButton) this.root.findViewById(R.id.tab_button_one);
		this.secondTab = (RadioButton) this.root.findViewById(R.id.tab_button_two);
		this.tabContainer = (RelativeLayout) this.root.findViewById(R.id.chart_tab_content);
		this.tabViews = new ArrayList();
		this.firstView = new RankPanel(this.activity, this.stockCode, this.handler, "1");
		this.secondView = new RankPanel(this.activity, this.handler, "2");
		this.tabViews.add(this.firstView.rootView);
		this.tabViews.add(this.secondView.rootView);
		// Clearing first keeps exactly one tab view in the container, the same way the tab
		// listeners swap views.
		this.tabContainer.removeAllViews();
		this.tabContainer.addView((View) this.tabViews.get(0));
		this.tabGroup.check(R.id.tab_button_one);
		this.firstTab.setOnTouchListener(new FirstTabTouchListener(this));
		this.secondTab.setOnTouchListener(new SecondTabTouchListener(this));
	}
}
