/*
 * Builds the growth page from the page_finance layout. It sets the title from a string resource,
 * wires the detail button to a GrowthClickListener, and starts a GrowthLoader on the raw JSON
 * data. The constructor returns before parsing finishes, so adapter stays null and the list stays
 * empty until the loader's onPostExecute runs.
 */
package com.alvator.xxsy.view.tabs.financial;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyScrollListViewAdapter;
import com.alvator.xxsy.ui.MyScrollListView;

public final class GrowthPanel {
	public View root;
	/**
	 * Passed on unchanged to ShareDialog2 when the detail button is clicked.
	 */
	String period;
	MyScrollListView listView;
	MyScrollListViewAdapter adapter;
	 ImageButton detailButton;
	TextView titleView;
	TextView subtitleView;

	public GrowthPanel(final BaseActivity context, String data, String period) {
		this.period = period;

		this.root = LayoutInflater.from(context).inflate(
				R.layout.page_finance, null);
		//标题
		titleView = (TextView) root.findViewById(R.id.title_text);
		titleView.setText(context.getResources().getString(
				R.string.page_finance_growth));
		//分享时的股票名称+期数
		subtitleView = (TextView) root.findViewById(R.id.subtitle_text);
		detailButton = (ImageButton) root.findViewById(R.id.detail_button);
		listView = (MyScrollListView) root.findViewById(R.id.listView);
		
		detailButton.setOnClickListener(new GrowthClickListener(this,context));

		// The view lookups above must come first, because onPostExecute writes to listView.
		new GrowthLoader(this,context).execute(data);
	}
}
