/*
 * Three-tab view built from stock_tab_view and one '@'-separated key. Its pages are a
 * CompanySummaryView, a LeaderPanel and an OwnershipView, whose views are kept in pages in that
 * order. The constructor shows page 0, checks the first tab and sends what=0 to the handler. Taps
 * are handled by FirstTabListener, SecondTabListener and ThirdTabListener.
 */
package com.alvator.xxsy.view.tab;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.view.company.CompanySummaryView;
import com.alvator.xxsy.view.company.LeaderPanel;
import com.alvator.xxsy.view.company.OwnershipView;

import java.util.ArrayList;
import java.util.List;

public final class StockTabView {
	private BaseActivity activity;
	public View rootView;
	private RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	private RadioButton thirdTab;
	public RelativeLayout contentContainer;

	public CompanySummaryView quotePage;
	public LeaderPanel fundPage;
	public OwnershipView infoPage;
	public List pages;

	private String quoteKey;
	private String extraKey;
	private String infoKey;
	private String stockCode;
	private String exchangeCode;
	Handler handler;

	public StockTabView(BaseActivity activity, String key, Handler handler) {
		this.activity = activity;
		this.handler = handler;

		// The key needs five parts. Part 0 goes to the summary page, part 3 to the leader and
		// ownership pages, and part 4 to the ownership page. Parts 1 and 2 are kept in extraKey
		// and infoKey. Fewer parts throw ArrayIndexOutOfBoundsException, and trailing empty parts
		// are dropped by split.
		String[] keys = key.split("@");
		quoteKey = keys[0];
		extraKey = keys[1];
		infoKey = keys[2];
		stockCode = keys[3];
		exchangeCode = keys[4];

		rootView = LayoutInflater.from(this.activity).inflate(R.layout.stock_tab_view, null);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.tab_layout);
		contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
		firstTab = (RadioButton) rootView.findViewById(R.id.firstTab);
		secondTab = (RadioButton) rootView.findViewById(R.id.secondTab);
		thirdTab = (RadioButton) rootView.findViewById(R.id.thirdTab);
		pages = new ArrayList();

		quotePage = new CompanySummaryView(this.activity, this.handler, this.quoteKey);

		fundPage = new LeaderPanel(this.activity, this.stockCode);

		infoPage = new OwnershipView(this.activity, this.stockCode, this.exchangeCode);

		this.pages.add(quotePage.view);
		// LeaderPanel exposes its view as rootView, while the other two pages expose it as view.
		this.pages.add(fundPage.rootView);
		this.pages.add(infoPage.view);

		// 默认选中第一个Tab
		contentContainer.removeAllViews();
		contentContainer.addView((View) this.pages.get(0));
		tabGroup.check(R.id.firstTab);

		this.handler.sendEmptyMessage(0);

		firstTab.setOnTouchListener(new FirstTabListener(this));
		secondTab.setOnTouchListener(new SecondTabListener(this));
		thirdTab.setOnTouchListener(new ThirdTabListener(this));
	}

	/**
	 * This only changes the checked radio button. Case 2 runs into default's break, and other
	 * indices are ignored.
	 */
	public final void selectTab(int index) {
		switch (index) {
		case 0:
			tabGroup.check(R.id.firstTab);
			break;
		case 1:
			tabGroup.check(R.id.secondTab);
			break;
		case 2:
			tabGroup.check(R.id.thirdTab);
		default:
			break;
		}
	}

}
