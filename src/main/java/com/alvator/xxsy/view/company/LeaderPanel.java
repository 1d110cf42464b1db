/*
 * Builds the company leadership panel: a non-focusable list, a "more" text and an empty-state
 * layout. loadData requests leaders for the company code, and LeaderLoadCallback fills the list or
 * shows the empty layout. Touching the more text opens the full team screen for the same code
 * through TeamTouchListener.
 */
package com.alvator.xxsy.view.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.ui.MyScrollListView;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

public final class LeaderPanel {
	public boolean needsLoad = true;
	/**
	 * Handed to the list adapter that LeaderLoadCallback creates.
	 */
	Handler handler;
	BaseActivity activity;
	/**
	 * Sent with each leader request and passed on to the team screen.
	 */
	String companyCode;
	public View rootView;
	MyListViewAdapter adapter;
	MyScrollListView leaderList;
	TextView moreView;
	RelativeLayout emptyLayout;
	private ImageButton expandButton;

	public LeaderPanel(BaseActivity activity, String companyCode) {
		this.activity = activity;
		this.companyCode = companyCode;
		rootView = LayoutInflater.from(this.activity).inflate(
				R.layout.company_team_layout, null);
		leaderList = (MyScrollListView) rootView.findViewById(R.id.infoList);
		// The list takes no focus, neither from keys nor from touch.
		leaderList.setFocusable(false);
		leaderList.setFocusableInTouchMode(false);
		moreView = (TextView) rootView.findViewById(R.id.infoMore);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
		// Full width, with the height wrapped to its content.
		emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		expandButton = (ImageButton) rootView
				.findViewById(R.id.loadLeaderButton);
		moreView.setOnTouchListener(new TeamTouchListener(this));
	}

	/**
	 * The flag parameter is always "1", and a progress dialog is shown.
	 */
	public final void loadData() {
		new JSONObjectAsyncTasker(this.activity, ServerUrls.leaderUrl,
				new LeaderLoadCallback(this), true)
				.execute(new HashMap[] { RequestParamUtils.toHashMap(
						new String[]{"companyCode", "flag"},
						new String[]{
								this.companyCode, "1"
						})});
	}
}
