/*
 * Builds the rows of a company quote list. Each row shows a title from oneDatas, a value from
 * column total-3 of its data row, and one coloured cell per column before that, with colours
 * chosen from the change value in column 1. Built row views and their cells are kept in
 * per-position arrays that the owner reads through the getters. Each row gets click and long-click
 * listeners bound to its position, while the owner supplies the inflater, cell layout params,
 * activity and scroll-view registration.
 */
package com.alvator.xxsy.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.MyHorizontalScrollView;

import java.util.List;

/**
 * 内容信息视图适配器
 * */
final class CompanyListAdapter extends BaseAdapter {

	final HomeView owner;

	List datas;
	List oneDatas;

	/**
	 * Column count of the first data row. The last three columns are not drawn as cells, and
	 * column total-3 holds the code shown in valueText and read by the row listeners.
	 */
	int total;// 记录列的总数

	/**
	 * Indexed by position and sized once in the constructor. setDatas does not resize these
	 * arrays, so a replacement list must not have more rows than the first one.
	 */
	private View[] convertViews;

	private TextView[] oneTvs;
	private TextView[] twoTvs;
	private TextView[][] crTvs;

	public CompanyListAdapter(HomeView homeView, Context context, List list, List list1) {
		super();
		owner = homeView;

		datas = list;
		oneDatas = list1;

		// datas must hold at least one row, since get(0) throws on an empty list.
		total = ((List) datas.get(0)).size();

		// Example: rows of 8 columns give 5 cells per row, for columns 0 to 4.
		crTvs = new TextView[datas.size()][((List) datas.get(0)).size() - 3];
		convertViews = new View[datas.size()];
		oneTvs = new TextView[datas.size()];
		twoTvs = new TextView[datas.size()];
	}

	public View[] getConvertViews() {
		return convertViews;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	public TextView[][] getCrTvs() {
		return crTvs;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data row.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public TextView[] getOneTvs() {
		return oneTvs;
	}

	public TextView[] getTwoTvs() {
		return twoTvs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyRowHolder holder;
		// Rows are built unless the passed-in view was built for this same position. That view is
		// returned with the cells it was built with.
		if (convertView == null || convertView != convertViews[position]) {
			holder = new CompanyRowHolder(owner);
			convertView = owner.inflater.inflate(R.layout.hqzb_item, null);
			holder.cellContainer = (LinearLayout) convertView.findViewById(R.id.info_container);
			holder.titleText = (TextView) convertView.findViewById(R.id.two_textview);
			holder.valueText = (TextView) convertView.findViewById(R.id.first_textview);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.last_layout);
			holder.rowLayout.setLayoutParams(owner.cellParams);
			MyHorizontalScrollView scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.horizontalScrollView);
			// Registers this row's horizontal scroll view with the owner under its position.
			owner.addScrollView(scrollView, position);

			// Alternates row backgrounds: even positions get red_color and odd positions get
			// bg_white_color.
			if (position % 2 == 0)
				convertView.setBackgroundColor(owner.activity.getResources().getColor(R.color.red_color));
			else
				convertView.setBackgroundColor(owner.activity.getResources().getColor(R.color.bg_white_color));

			for (int i = 0; i < total - 3; i++) {
				// inflate textview to dynamic add row
				TextView crTv = (TextView) owner.inflater.inflate(R.layout.cell_textview, null);
				crTv.setLayoutParams(owner.cellParams);
				holder.cellContainer.addView(crTv);
				crTvs[position][i] = crTv;
				String name = (String) ((List) datas.get(position)).get(i);
				// Column 1 with "%" removed drives the colours of the first two cells, so "-2.35%"
				// becomes "-2.35".
				String topChange = ((String) ((List) datas.get(position)).get(1)).replace("%", "");
				// First cell: any value with a minus sign gets a gray_color_2 background, exactly
				// "0.00" gets yellow_color, and anything else gets green_color, always with
				// bg_white_color text.
				if (i == 0) {
					if (topChange.contains("--") || topChange.contains("-")) {
						crTv.setBackgroundColor(owner.activity.getResources().getColor(R.color.gray_color_2));
					} else if ("0.00".equals(topChange)){
						crTv.setBackgroundColor(owner.activity.getResources().getColor(R.color.yellow_color));
					}else{
						crTv.setBackgroundColor(owner.activity.getResources().getColor(R.color.green_color));
					}					
					crTv.setTextColor(owner.activity.getResources().getColor(R.color.bg_white_color));
				} else if (i == 1) {
					if (topChange.contains("-")) {
						if (topChange.contains("-100")) {
							name = "--";
							crTv.setTextColor(owner.activity.getResources().getColor(R.color.bg_back_color));
						} else if (topChange.contains("--")) {
							crTv.setTextColor(owner.activity.getResources().getColor(R.color.bg_back_color));
						} else {
							crTv.setTextColor(owner.activity.getResources().getColor(R.color.gray_color_2));
						}
					} else {
						if ("0.00".equals(topChange)){
							crTv.setTextColor(owner.activity.getResources().getColor(R.color.bg_back_color));
						}else{
							crTv.setTextColor(owner.activity.getResources().getColor(R.color.green_color));
						}
					}
				} else {
					crTv.setTextColor(owner.activity.getResources().getColor(R.color.bg_back_color));
				}
				crTv.setText(name);
			}

			oneTvs[position] = holder.titleText;
			twoTvs[position] = holder.valueText;
			holder.valueText.setText((CharSequence) ((List) datas.get(position)).get(((List) datas.get(0)).size() - 3));
			holder.titleText.setText((CharSequence) oneDatas.get(position));
			// Caches the built view, so a later call for this position with the same view skips
			// rebuilding.
			convertViews[position] = convertView;
			// Listeners capture only the position and read the adapter's current lists when fired.
			holder.rowLayout.setOnClickListener(new CompanyRowClickListener(this, position));
			holder.cellContainer.setOnLongClickListener(new CompanyRowLongClickListener(this, position));
			convertView.setTag(holder);
		} else {
			convertView.getTag();
		}

		return convertView;
	}

	public void setDatas(List list) {
		datas = list;
	}

	public void setOneDatas(List list) {
		oneDatas = list;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Skips null so the base observable never receives a null observer, which it rejects with
		// an exception.
		if (observer != null)
			super.unregisterDataSetObserver(observer);

	}

}
