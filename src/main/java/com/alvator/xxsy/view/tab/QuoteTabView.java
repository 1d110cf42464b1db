/*
 * Builds quote_tab_view and gives each tab its own touch listener. Each listener checks its radio
 * button, puts its page from pages into contentContainer and sends 5, 6 or 7 to the handler for
 * tabs 0, 1 and 2. The constructor does the same for tab 0, so the handler gets 5 once when the
 * view is created. All three panels are created up front with the same cacheKey, and only their
 * views are kept.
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
import com.alvator.xxsy.view.company.CompanyListView;
import com.alvator.xxsy.view.company.CompanyNewsReportView;
import com.alvator.xxsy.view.company.CompanyNoticeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three radio tabs that swap pages in contentContainer. Page 0 is the company list, page 1 the
 * notices, page 2 the company's news and reports.
 */
public final class QuoteTabView {
	private BaseActivity activity;
	public View rootView;
	private RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	private RadioButton thirdTab;
	public RelativeLayout contentContainer;

	private CompanyListView firstPanel;
	private CompanyNoticeView secondPanel;
	private CompanyNewsReportView thirdPanel;
	/**
	 * The list order must match the indices the listeners use: 0, 1 and 2 for the first, second
	 * and third tab.
	 */
	public List pages;
	private String cacheKey;
	Handler handler;

	public QuoteTabView(BaseActivity activity, String cacheKey, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.cacheKey = cacheKey;
		rootView = LayoutInflater.from(this.activity).inflate(R.layout.quote_tab_view, null);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.tab_layout);
		contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
		firstTab = (RadioButton) rootView.findViewById(R.id.firstTab);
		secondTab = (RadioButton) rootView.findViewById(R.id.secondTab);
		thirdTab = (RadioButton) rootView.findViewById(R.id.thirdTab);

		pages = new ArrayList();

		firstPanel = new CompanyListView(this.activity, this.cacheKey);

		secondPanel = new CompanyNoticeView(this.activity, this.cacheKey);

		thirdPanel = new CompanyNewsReportView(this.activity, this.cacheKey);

		pages.add(firstPanel.view);
		pages.add(secondPanel.view);
		pages.add(thirdPanel.view);

		// 默认选中第一个Tab
		contentContainer.removeAllViews();
		contentContainer.addView((View) pages.get(0));
		tabGroup.check(R.id.firstTab);

		this.handler.sendEmptyMessage(5);

		firstTab.setOnTouchListener(new FirstTabTouchListener(this));

		secondTab.setOnTouchListener(new SecondTabTouchListener(this));

		thirdTab.setOnTouchListener(new ThirdTabTouchListener(this));
	}

	/**
	 * This only changes the checked radio button; callers swap the page. Case 2 has no break and
	 * runs into default, which only breaks. Other indices are ignored.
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
