/*
 * Shows two ranked stock lists, increase and decline, each with a header, title, subtitle, more
 * text, share toggle button and empty view, all from one inflated layout. Data arrives either as a
 * JSON string given to the four-argument constructor or through requestRankData, whose
 * RankResponseCallback passes the changeRatioChat object back into parseRankData. Both routes end
 * in a RankDataTask that fills the lists. The views must exist before any parse starts, because
 * the task's result step writes to them.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;
import java.util.List;

public final class RankPanel {
	public boolean expanded = true;
	ImageButton declineToggleButton;
	RelativeLayout declineHeader;
	TextView declineTitle;
	TextView declineSubtitle;
	TextView declineMoreText;
	ListView declineList;
	MyListViewAdapter declineAdapter;
	List declineData;
	Handler handler;
	BaseActivity activity;
	String stockId;
	public View rootView;
	RelativeLayout increaseHeader;
	TextView increaseTitle;
	TextView increaseSubtitle;
	ImageButton increaseToggleButton;
	TextView increaseMoreText;
	ListView increaseList;
	MyListViewAdapter increaseAdapter;
	List increaseData;
	RelativeLayout increaseEmptyView;
	RelativeLayout declineEmptyView;

	/**
	 * Builds the views and listeners only; the lists stay empty until requestRankData or
	 * parseRankData is called.
	 */
	public RankPanel(BaseActivity activity, Handler handler, String stockId) {
		this.handler = handler;
		this.activity = activity;
		this.stockId = stockId;
		initViews();
		bindListeners();
	}

	public RankPanel(BaseActivity activity, String rankData, Handler handler,
			String stockId) {
		this.handler = handler;
		this.activity = activity;
		this.stockId = stockId;
		initViews();
		bindListeners();
		// Parsing starts last because the task's result step uses the views and the handler and
		// activity fields set above.
		parseRankData(rankData);
	}

	private void initViews() {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.indexchart_bisontab3, null);
		increaseList = (ListView) rootView.findViewById(R.id.item_listview);
		increaseHeader = (RelativeLayout) rootView
				.findViewById(R.id.item_header);
		increaseTitle = (TextView) rootView.findViewById(R.id.item_title);
		increaseTitle.setText(activity.getString(R.string.bison_title_zfb));
		increaseSubtitle = (TextView) rootView.findViewById(R.id.item_subtitle);
		increaseMoreText = (TextView) rootView.findViewById(R.id.item_more);
		increaseToggleButton = (ImageButton) rootView
				.findViewById(R.id.item_toggle);
		increaseEmptyView = (RelativeLayout) rootView
				.findViewById(R.id.item_empty);
		// The decline views use the same ids as the increase views with a 2 suffix.
		declineList = (ListView) rootView.findViewById(R.id.item_listview2);
		declineHeader = (RelativeLayout) rootView
				.findViewById(R.id.item_header2);
		declineTitle = (TextView) rootView.findViewById(R.id.item_title2);
		declineTitle.setText(activity.getString(R.string.bison_title_fud));
		declineSubtitle = (TextView) rootView.findViewById(R.id.item_subtitle2);
		declineMoreText = (TextView) rootView.findViewById(R.id.item_more2);
		declineToggleButton = (ImageButton) rootView
				.findViewById(R.id.item_toggle2);
		declineEmptyView = (RelativeLayout) rootView
				.findViewById(R.id.item_empty2);
	}

	/**
	 * Releasing a toggle button opens a share dialog; releasing a more text opens the full list
	 * screen with flag 1 or -1.
	 */
	private void bindListeners() {
		increaseToggleButton.setOnTouchListener(new IncreaseClickListener(
				this));
		declineToggleButton.setOnTouchListener(new DeclineClickListener(this));
		increaseMoreText.setOnTouchListener(new IncreaseMoreListener(this));
		declineMoreText.setOnTouchListener(new DeclineMoreListener(this));
	}

	/**
	 * Sends idFlag set to the stock id to ServerUrls.changeRatioUrl; RankResponseCallback hands
	 * the reply on to parseRankData.
	 */
	public final void requestRankData() {
		new JSONObjectAsyncTasker(this.activity, ServerUrls.changeRatioUrl,
				new RankResponseCallback(this), true)
				.execute(new HashMap[] { RequestParamUtils.toHashMap(
						new String[] { "idFlag" },
						new String[] { this.stockId }) });
	}

	/**
	 * Each call starts a new RankDataTask that replaces only the lists found in data.
	 */
	final void parseRankData(String data) {
		new RankDataTask(this).execute(new String[] { data });
	}
}
