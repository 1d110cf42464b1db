/*
 * Builds a panel of five tappable trade tiles, each with a count view and a time view found by
 * numbered resource names. Each tile fades in and gets a click listener carrying its index.
 * loadData requests the tips count with an empty parameter map and hands the reply to
 * NoticeCountCallback; countViews and dateViews are package-visible.
 */
package com.alvator.xxsy.view.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

public final class TradeOverviewPanel {
	private Handler handler = new Handler();
	TextView[] countViews;
	TextView[] dateViews;
	private RelativeLayout[] layouts;
	public boolean enabled = true;
	public View view;
	BaseActivity activity;

	public TradeOverviewPanel(BaseActivity activity) {
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		view = LayoutInflater.from(activity).inflate(
				R.layout.find_trade_layout, null);
		// The three arrays are parallel: index i holds tile i's layout, count view and time view.
		layouts = new RelativeLayout[5];
		countViews = new TextView[5];
		dateViews = new TextView[5];
		for (int i = 0; i < layouts.length; i++) {
			// IDs are looked up by name at run time: for i = 3 the loop resolves
			// find_trade_layout03, find_trade_count3 and find_trade_time3, so all fifteen names
			// must exist in the layout.
			layouts[i] = (RelativeLayout) view
					.findViewById(activity.getResources().getIdentifier(
							"find_trade_layout0" + i, "id",
							activity.getPackageName()));
			countViews[i] = (TextView) view.findViewById(activity
					.getResources().getIdentifier("find_trade_count" + i, "id",
							activity.getPackageName()));
			dateViews[i] = (TextView) view.findViewById(activity.getResources()
					.getIdentifier("find_trade_time" + i, "id",
							activity.getPackageName()));
			layouts[i].setOnClickListener(new FindTradeClickListener(this, i));
			layouts[i].startAnimation(AnimationUtils.loadAnimation(activity,
					R.anim.alpha_in));
		}
	}

	/**
	 * The request carries no parameters, and the progress dialog flag is true.
	 */
	public final void loadData() {
		new JSONObjectAsyncTasker(activity, ServerUrls.tipsCountUrl,
				new NoticeCountCallback(this), true)
				.execute(new HashMap[] { new HashMap() });
	}
}
