/*
 * Builds a chart card from a JSON string. The constructor inflates the layout, hides the chart
 * board, makes the legend row and the source text swallow touches, and starts IndexDataTask on the
 * string. The task fills the package-private fields below from the parsed data and then draws. The
 * two toggle listeners later read and flip barState and lineState.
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

public final class ChartPanel {
	public View root;

	public ChartPanel(BaseActivity activity, String data) {
		this.root = LayoutInflater.from(activity).inflate(R.layout.chart_view, null);
		// Width -1 is MATCH_PARENT. The height is five thirteenths of the screen, with integer
		// division first: a 1920 px screen gives 1920 / 13 = 147, then 147 * 5 = 735 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, activity.screenHeight / 13 * 5);
		this.root.setLayoutParams(params);
		this.chartBoard = (BaseBoard) this.root.findViewById(R.id.index_chart);
		this.legendContainer = (LinearLayout) this.root.findViewById(R.id.legend_container);
		// Stays hidden until IndexDataTask has attached both charts and made it visible.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.sourceView = (TextView) this.root.findViewById(R.id.data_source);
		this.legendContainer.setOnTouchListener(new PanelTouchListener(this));
		this.sourceView.setOnTouchListener(new TitleTouchListener(this));
		IndexDataTask task = new IndexDataTask(this, activity);
		String[] taskParams = new String[]{data};
		task.execute(taskParams);
	}

	String leftLabel;
	String rightLabel;
	int mode;
	BaseBoard chartBoard;
	int count = 0;
	String leftUnit;
	String rightUnit;
	String source;
	/**
	 * Field initializers run before the constructor body, so barState is already 2 (matching the
	 * lit bar icon the task sets) and lineState 1 (matching the unlit line icon).
	 */
	int barState = 2;
	int lineState = 1;
	BarChart barChart;
	LineChart lineChart;
	List labelList;
	List pointList;
	double leftMax;
	double leftMain;
	double rightMax;
	double rightMain;
	TextView sourceView;
	LinearLayout legendContainer;
}
