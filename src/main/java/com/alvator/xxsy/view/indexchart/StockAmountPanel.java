/*
 * Builds a stock amount chart panel from an inflated layout and hides its chart board. It sets
 * consuming touch listeners on the legend container and the source label. It then starts a
 * StockAmountTask with the response JSON; that task fills the fields here and shows the board.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.List;

public final class StockAmountPanel {

	public View rootView;
	int selectedIndex;
	List labels;
	LinearLayout chartContainer;
	TextView sourceLabel;
	String source;
	BaseBoard chartBoard;
	int pointCount;
	double saMax;
	double saMain;
	String unit;
	int labelMode;
	LineChart lineChart;
	String stockAmountLine;

	public StockAmountPanel(BaseActivity activity, String responseData) {
		pointCount = 0;
		unit = "";
		// Mode 2 matches the labels StockAmountTask shows at first; LabelToggleListener flips it
		// between 1 and 2.
		labelMode = 2;
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.indexchart_bisontab5, null);
		// The height is screen height / 13 * 5 in integer math, e.g. 1300 gives 500 px.
		rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (activity.screenHeight
				/ 13 * 5)));
		chartBoard = (BaseBoard) rootView.findViewById(R.id.indexchart_bisontab5_chart);
		chartContainer = (LinearLayout) rootView
				.findViewById(R.id.indexchart_bisontab5_ldgt);
		chartBoard.setVisibility(View.INVISIBLE);
		sourceLabel = (TextView) rootView.findViewById(R.id.indexchart_bisontab5_lb);
		chartContainer.setOnTouchListener(new ChartTouchConsumer(this));
		sourceLabel.setOnTouchListener(new LabelTouchConsumer(this));
		new StockAmountTask(this, activity).execute(new String[] { responseData });
	}

}
