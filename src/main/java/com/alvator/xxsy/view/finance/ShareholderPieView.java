/*
 * Builds the shareholder pie view. It inflates the layout at half the screen height, finds the
 * chart, legend row and source text, sets three slice colour ids, and starts a PieDataLoader on
 * the given JSON. Its package-private fields are state shared with PieDataLoader and
 * LegendTouchListener. source, lShareholder and labels stay null until the loader finishes, after
 * the constructor returns.
 */
package com.alvator.xxsy.view.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.PieBoard;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.List;

/**
 * 股东信息饼状图
 */
public final class ShareholderPieView
{
	public View rootView;
	PieBoard pb;
	LinearLayout     llLegend;
	TextView         tvSource;
	String           source;
	int              theme;
	
	/** 三个图例显示状态 */
	int     iSlice0Visible = 2;
	int     iSlice1Visible = 1;
	int     iSlice2Visible = 1;
	/** 饼状图颜色数组 */
	int[]   resPieSliceColorIds;
	/** 股东信息列表 */
	List    lShareholder;
	String[] labels;
	
	public ShareholderPieView(final BaseActivity activity , String json)
	{
		rootView = LayoutInflater.from(activity).inflate(R.layout.finance_main_pie_layout, null);
		// Integer division happens first. Example: 1920 / 12 * 6 = 960, but 1000 / 12 * 6 = 498,
		// not 500.
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, activity.screenHeight / 12 * 6));
		
		pb = (PieBoard) rootView.findViewById(R.id.pb_shareholder);
		llLegend = (LinearLayout) rootView.findViewById(R.id.legend_llayout);
		tvSource = (TextView)rootView.findViewById(R.id.tv_source);
		if(theme == 1){
			tvSource.setTextColor(activity.getResources().getColor(R.color.white));
		}
		// Index i colours the i-th largest share after sorting, for both the slice and its legend
		// circle.
		resPieSliceColorIds = new int[] {R.color.slice1,
				R.color.slice2, R.color.slice3};
		
		/** 开始加载数据 */
		new PieDataLoader(this , activity).execute(json);
	}
}
