/*
 * Builds a two-tab view from market_tab_view. Page 0 is a ProfileCard's view and page 1 a
 * FinanceSummaryView's view. Both sit in the pages list that the tab touch listeners index into.
 * The constructor shows page 0, checks the first tab and sends what=3, matching what
 * FirstMarketTouchListener does on a tap.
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
import com.alvator.xxsy.view.company.FinanceSummaryView;
import com.alvator.xxsy.view.profile.ProfileCard;

import java.util.ArrayList;
import java.util.List;

public final class MarketTabView {
	private BaseActivity activity;
	public View rootView;
	private RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	public RelativeLayout contentContainer;

	public ProfileCard quotePage;
	public FinanceSummaryView fundPage;
	public List pages;
	private String cacheKey;
	Handler handler;

	public MarketTabView(BaseActivity activity, String key0, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.cacheKey = key0;
		rootView = LayoutInflater.from(this.activity).inflate(R.layout.market_tab_view, null);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.tab_layout);
		contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
		firstTab = (RadioButton) rootView.findViewById(R.id.firstTab);
		secondTab = (RadioButton) rootView.findViewById(R.id.secondTab);
		pages = new ArrayList();

		// ProfileCard gets only the first two '@'-separated parts of the key, while
		// FinanceSummaryView gets the whole key. A key with fewer than two parts throws
		// ArrayIndexOutOfBoundsException.
		quotePage = new ProfileCard(this.activity, key0.split("@")[0] + "@" + key0.split("@")[1],handler);

		fundPage = new FinanceSummaryView(this.activity, this.cacheKey, handler);

		pages.add(quotePage.view);
		pages.add(fundPage.view);

		// 默认选中第一个Tab
		contentContainer.removeAllViews();
		contentContainer.addView((View) pages.get(0));
		tabGroup.check(R.id.firstTab);

		this.handler.sendEmptyMessage(3);

		firstTab.setOnTouchListener(new FirstMarketTouchListener(this));
		secondTab.setOnTouchListener(new SecondMarketTouchListener(this));
	}

	/**
	 * This only changes the checked radio button; the callers swap the shown page. Indices other
	 * than 0 and 1 are ignored.
	 */
	public final void selectTab(int index) {
		switch (index) {
		case 0:
			tabGroup.check(R.id.firstTab);
			break;
		case 1:
			tabGroup.check(R.id.secondTab);
			break;
		default:
			break;
		}
	}
}
