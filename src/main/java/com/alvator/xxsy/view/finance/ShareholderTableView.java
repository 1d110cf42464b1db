/*
 * Inflates the shareholder table layout, finds the ScrollTableBaseBoard and the source text view,
 * then starts TableDataLoader on the JSON. The loader later fills source and draws the table into
 * this holder.
 */
package com.alvator.xxsy.view.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.ScrollTableBaseBoard;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

/**
 * 股东信息表格
 */
public final class ShareholderTableView
{
	public View rootView;
	ScrollTableBaseBoard sb;
	TextView          tvSource;    // 股东表数据来源
	String            source;
	
	public ShareholderTableView(final BaseActivity activity , String json)
	{
		rootView = LayoutInflater.from(activity).inflate(R.layout.finance_main_table_layout, null);
		sb = (ScrollTableBaseBoard) rootView.findViewById(R.id.table_shareholder);
		tvSource = (TextView)rootView.findViewById(R.id.tv_source);
		
		/** 开始加载数据 */
		new TableDataLoader(this , activity).execute(json);
	}
	
}
