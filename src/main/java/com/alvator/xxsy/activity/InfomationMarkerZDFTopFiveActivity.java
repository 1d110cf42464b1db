/*
 * Builds a two-tab ranking screen in which two RankPanel pages are created up front and only the
 * first is placed in the container at start. The first panel receives the "data" string from the
 * launching Intent, while the second gets only its page id "2". The views list keeps both root
 * views, with index 0 the first page and index 1 the second. Tab switching is left to touch
 * listeners on each radio button, which receive this activity.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.view.indexchart.RankPanel;

import java.util.ArrayList;
import java.util.List;

public class InfomationMarkerZDFTopFiveActivity extends BaseActivity {
	private Handler rankHandler;
	RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	
	RelativeLayout container; //分页内容容器
	List views;
	private RankPanel firstPage;
	RankPanel secondPage;
	private ImageButton backButton;

	private String data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marker_zdf_top_five);
		// If the extra is absent, getStringExtra returns null, and that null is what reaches the
		// first panel.
		data = this.getIntent().getStringExtra("data");
		backButton = (ImageButton)findViewById(R.id.btn_back);
		tabGroup = (RadioGroup)findViewById(R.id.rg_selector);
		firstTab = (RadioButton)findViewById(R.id.rb_first);
		secondTab = (RadioButton)findViewById(R.id.rb_second);
		container = (RelativeLayout)findViewById(R.id.rl_panels);
		//1.分页集合
		views = new ArrayList();
		//2.创建分页
		firstPage = new RankPanel(InfomationMarkerZDFTopFiveActivity.this,data,rankHandler,"1");
		secondPage = new RankPanel(InfomationMarkerZDFTopFiveActivity.this,rankHandler,"2");
		//3.内容初始化
		views.add(firstPage.rootView);
		views.add(secondPage.rootView);
		// Clearing first leaves the container holding exactly one page, the first, whatever the
		// layout put there.
		container.removeAllViews();
		container.addView((View)views.get(0));
		//默认选中第一个选项卡
		tabGroup.check(R.id.rb_first);
		//监听关闭按钮
		backButton.setOnClickListener(new InfomationMarkerZDFTopFiveCloseListener(InfomationMarkerZDFTopFiveActivity.this));
		//第一个选项卡的事件监听
		firstTab.setOnTouchListener(new InfomationMarkerZDFTopFiveFirstTabTouchListener(InfomationMarkerZDFTopFiveActivity.this));
		secondTab.setOnTouchListener(new InfomationMarkerZDFTopFiveSecondTabTouchListener(InfomationMarkerZDFTopFiveActivity.this));
	}
}
