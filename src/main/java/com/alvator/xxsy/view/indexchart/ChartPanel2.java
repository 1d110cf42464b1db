/*
 * Builds a chart panel from an inflated layout by finding the chart board, a legend container and
 * a source label. The board starts invisible, and consuming touch listeners are set on the
 * container and the label. The JSON passed in goes, with the activity, straight to an
 * IndexChartLoader task; the other fields keep their defaults here.
 */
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

public final class ChartPanel2 {
	public View rootView;
	int themeMode;
	String volumeBarText;
	String latestIndexText;
	List dateLabels;
	List points;
	LinearLayout legendContainer;
	TextView sourceView;
	String sourceText;
	BaseBoard board;
	int dataCount;
	double maxRatio;
	double mainVolume;
	double mainRatio;
	String leftUnit;
	int barToggle;
	int lineToggle;
	LineChart lineChart;
	BarChart barChart;
	double maxVolume;
	String rightUnit;
	
	public ChartPanel2(BaseActivity activity, String json) {
		 themeMode = 0;
	     barToggle = 2;
	     lineToggle = 1;
	     rootView = LayoutInflater.from(activity).inflate(R.layout.indexchart_bisontab5, null);
	     // Width -1 is MATCH_PARENT; the height is five thirteenths of the screen with the integer
	     // division done first, e.g. a screen height of 1300 gives 100 * 5 = 500 px.
	     rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (activity.screenHeight / 13) * 5));
	     board = (BaseBoard) rootView.findViewById(R.id.indexchart_bisontab5_chart);
	     legendContainer = (LinearLayout) rootView.findViewById(R.id.indexchart_bisontab5_ldgt);
	     board.setVisibility(View.INVISIBLE);
	     sourceView = (TextView) rootView.findViewById(R.id.indexchart_bisontab5_lb);
	     legendContainer.setOnTouchListener(new BarTouchConsumer(this));
	     sourceView.setOnTouchListener(new LineTouchConsumer(this));
	     new IndexChartLoader(this, activity).execute(new String[] { json });
   }
}
