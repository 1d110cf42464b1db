/*
 * Builds the dated schedule page: a date header, a pull-to-refresh scroll view holding a table
 * with fixed left titles and a scrollable chart, and an empty-state layout. loadData sends
 * selectedDate to the server and hands the reply to ChartDataCallback, which fills the date views
 * and calls showTable or shows the empty layout. The date header, reload button and pull gesture
 * each lead back to loadData through listener classes that share this page's package-private views
 * and fields.
 */
package com.alvator.xxsy.view.chart2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obbenor.chart.ScrollTableBaseBoard;
import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.TableRowCell;
import com.obbenor.datalib.TableTitleCell;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChartPage {
	TextView yearView;
	TextView monthView;
	TextView dayView;
	private RelativeLayout headerLayout;
	PullToRefreshScrollView refreshView;
	ScrollTableBaseBoard table;

	BaseActivity activity;
	/**
	 * Sent as idFlag. Pull refresh resets it to empty; the date dialogs set it to the zero-padded
	 * yyyy-MM-dd text built from the date views.
	 */
	public String selectedDate = "";

	public View view;
	public boolean refreshEnabled = true;
	ImageButton refreshButton;
	RelativeLayout emptyLayout;

	public ChartPage(BaseActivity activity) {
		this.activity = activity;
		view = LayoutInflater.from(this.activity).inflate(
				R.layout.find_schedule_layout, null);
		headerLayout = (RelativeLayout) view
				.findViewById(R.id.datePickerLayout);
		yearView = (TextView) view.findViewById(R.id.findPage_date_year);
		monthView = (TextView) view.findViewById(R.id.findPage_date_month);
		dayView = (TextView) view.findViewById(R.id.findPage_date_day);
		table = (ScrollTableBaseBoard) view.findViewById(R.id.scroll_table);
		refreshView = (PullToRefreshScrollView) view
				.findViewById(R.id.pullToRefreshScrollView);
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ScrollView scrollView = (ScrollView) refreshView.getRefreshableView();
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		refreshView.setPullToRefreshOverScrollEnabled(false);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
		refreshButton = (ImageButton) view
				.findViewById(R.id.loadLeaderButton);
		// Each listener gets this page so it can read the date views and call loadData.
		headerLayout.setOnClickListener(new DatePickerClickListener(this));
		refreshButton.setOnClickListener(new ReloadClickListener(this));
		refreshView.setOnRefreshListener(new PullRefreshListener(this));
	}

	// Fills the table; the last entry of result holds the row titles,
	// the others the row values with the security code as last column.
	void showTable(List result) {
		String msg = "result.size() = "
				+ result.size();
		table.removeAllViews();
		// The height is one 160-scaled-unit cell per data row; the title list at the end is not
		// counted. With scale 2 and four data rows the table is 1280 px tall.
		table
				.setLayoutParams(new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						(int) (160f * AppManager.getScale() * (result
								.size() - 1))));
		table
				.setCellHeight((int) (160f * AppManager
						.getScale()));
		table
				.setCellWidth(activity.screenWidth / 4);
		// The last entry is the title list, one label per data row, and its size drives both loops
		// below.
		List coloms = (List) result.get(result.size() - 1);
		List leftTitles = new ArrayList();
		for (int i = 0; i < coloms.size(); i++) {
			TableTitleCell ttc = new TableTitleCell();
			// Odd rows are pink and even rows white, the same banding the row cells get below.
			ttc.setBgColor(i % 2 != 0 ? activity
					.getResources().getColor(
							R.color.pink)
					: activity.getResources()
							.getColor(
									R.color.white));
			ttc
					.setLabel((String) coloms
							.get(i));
			ttc.setLabelColor(activity
					.getResources().getColor(
							R.color.text_black));
			ttc.setLabelSize(DensityUtils.toPixels(activity, 16.0F));
			// Every title except the first gets its row's security code, read from the last
			// column, as a smaller gray sublabel.
			if (i != 0) {
				ttc.setSlabel((String) ((List) result
						.get(i)).get(((List) result
						.get(0)).size() - 1));
				ttc.setSlabelColor(activity
						.getResources()
						.getColor(
								R.color.text_gray));
				ttc.setSlabelSize(DensityUtils.toPixels(activity, 14.0F));
			}
			ttc.setRectColor(activity.getResources()
					.getColor(
							R.color.transparent));
			ttc.setRectWidth(0);
			leftTitles.add(ttc);
		}
		table
				.setLeftTitleCells(leftTitles);
		// 定义TableChart对象
		TableChartCanScroll tchart = new TableChartCanScroll(
				activity);
		List dataInTableRows = new ArrayList();
		// Each row shows every value but the last, the security code: rows of five entries give
		// four cells. The column count comes from row 0 for every row.
		for (int j = 0; j < coloms.size(); j++) {
			TableRowCell rowCell;
			List rowCells = new ArrayList();
			for (int i = 0; i < ((List) result
					.get(0)).size() - 1; i++) {
				rowCell = new TableRowCell();
				rowCell.setBgColor(j % 2 != 0 ? activity.getResources().getColor(
						R.color.pink)
						: activity.getResources()
								.getColor(
										R.color.white));
				rowCell.setLabel((String) ((List) result
						.get(j)).get(i));
				rowCell.setLabelColor(activity
						.getResources()
						.getColor(
								R.color.text_gray));
				rowCell.setLabelSize(DensityUtils.toPixels(activity, 16.0F));
				rowCell.setRectColor(activity
						.getResources()
						.getColor(
								R.color.transparent));
				rowCell.setRectWidth(0);
				rowCells.add(rowCell);
			}
			dataInTableRows.add(rowCells);
		}

		// Chart cells are narrower than the table's quarter-screen width; on a 1080 px screen that
		// is 257 px against 270.
		tchart.setCellWidth((int) (activity.screenWidth / 4.2));
		tchart
				.setCellHeight((int) (160f * AppManager
						.getScale()));
		tchart.setTableRows(dataInTableRows);
		tchart.setSplitHeight(3);
		tchart.setSplitColor(
				0,
				activity
						.getResources()
						.getColor(
								R.color.top_backgroud));
		table.setSplitHeight(3);
		table.setSplitColor(
				0,
				activity
						.getResources()
						.getColor(
								R.color.top_backgroud));
		// The click handler gets the same result and title lists, so a touched row index maps back
		// to its name and code.
		tchart.setClickStuff(new ChartClickStuff(this, tchart, result, coloms));
		table.addChart(tchart);
	}

	/**
	 * dialogEnable goes straight to the async task: pull refresh passes false, the date dialogs
	 * and reload button pass true.
	 */
	public final void loadData(boolean dialogEnable) {
		new JSONObjectAsyncTasker(this.activity,
				ServerUrls.schIncPlanUrl,
				new ChartDataCallback(this), dialogEnable)
				.execute(new HashMap[] { RequestParamUtils.toHashMap(
						new String[]{"idFlag"},
						new String[]{
								this.selectedDate
						})});
	}
}
