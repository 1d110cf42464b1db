package com.alvator.xxsy.view.indexchart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.List;

/**
 * Uses the same layout and sizing as StockAmountPanel. The board stays INVISIBLE until
 * IndexChartLoader shows it.
 */
public final class ChartPanel2 {
	public View rootView;
	int selectedMode;
	String stockCode;
	String title;
	List labels;
	List points;
	LinearLayout chartContainer;
	TextView sourceLabel;
	String source;
	BaseBoard chartBoard;
	int dataCount;
	double maxAmount;
	double minAmount;
	double mainAmount;
	String unit;
	int labelMode;
	int chartMode;
	LineChart lineChart;
	BarChart barChart;
	double averageAmount;
	String dateLabel;
	
	public ChartPanel2(BaseActivity activity, String json) {
		 selectedMode = 0;
	     labelMode = 2;
	     chartMode = 1;
	     rootView = LayoutInflater.from(activity).inflate(R.layout.indexchart_bisontab5, null);
	     // Width -1 is MATCH_PARENT. The height is screenHeight / 13 × 5 with integer division,
	     // e.g. 1920 gives 735 px.
	     rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (activity.screenHeight / 13) * 5));
	     chartBoard = (BaseBoard) rootView.findViewById(R.id.indexchart_bisontab5_chart);
	     chartContainer = (LinearLayout) rootView.findViewById(R.id.indexchart_bisontab5_ldgt);
	     chartBoard.setVisibility(View.INVISIBLE);
	     sourceLabel = (TextView) rootView.findViewById(R.id.indexchart_bisontab5_lb);
	     // Both listeners consume every touch on the legend container and source label.
	     chartContainer.setOnTouchListener(new BarTouchConsumer(this));
	     sourceLabel.setOnTouchListener(new LineTouchConsumer(this));
	     new IndexChartLoader(this, activity).execute(new String[] { json });
   }
}
