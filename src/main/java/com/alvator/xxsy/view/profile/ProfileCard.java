/*
 * Builds a profile card from an info string holding a security code and a title. The title is
 * shown, the close button and count are hidden, and a non-empty code gets a ShareholderTableView
 * placed in the content panel. An empty code shows the empty layout instead.
 */
package com.alvator.xxsy.view.profile;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.finance.ShareholderTableView;

public final class ProfileCard {
	private TextView titleView;
	private ImageButton closeButton;
	private TextView countView;
	private RelativeLayout container;
	private RelativeLayout emptyLayout;
	private ImageButton moreButton;
	private BaseActivity activity;
	public View view;
	private Handler handler;
	private ShareholderTableView panel;

	public ProfileCard(BaseActivity activity, String info, Handler handler) {
		this.handler = handler;
		this.activity = activity;
		// info is "code@title". The negative limit keeps trailing empty parts, so "code@" has two
		// parts and infos[1] is an empty title.
		String[] infos = info.split("@", -1);
		view = LayoutInflater.from(this.activity).inflate(
				R.layout.company_item_layout2, null);
		titleView = (TextView) view.findViewById(R.id.profileTitle);
		closeButton = (ImageButton) view.findViewById(R.id.profileExit);
		countView = (TextView) view.findViewById(R.id.profileCount);
		container = (RelativeLayout) view
				.findViewById(R.id.profile_content_panel);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
		emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		moreButton = (ImageButton) view.findViewById(R.id.loadLeaderButton);
		// Close and count are hidden whatever the info string holds.
		closeButton.setVisibility(View.GONE);
		countView.setVisibility(View.GONE);
		// info must contain "@"; with no "@" split returns one part and infos[1] is out of range.
		titleView.setText(infos[1]);
		if (!StringUtils.isEmpty(infos[0])) {
			String secuCode = infos[0];
			// The container is emptied before the table view goes in.
			container.removeAllViews();
			// panel is always null here in the constructor, so each card creates exactly one table
			// view.
			if (panel == null) {
				panel = new ShareholderTableView(this.activity, secuCode);
				container.addView(panel.rootView);
			}
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
