/*
 * Shows a pull-to-refresh list whose direction comes from the launching Intent's "flag" extra.
 * That flag picks the titles and is sent as "flagId" with "idFlag" to ServerUrls.changeRatiosUrl.
 * onCreate starts the first load, after which the data callback calls initList or updateList and
 * the refresh listener calls reload. These static helpers are the entry points those separate
 * classes use. All rows live in items, the same list the adapter displays, so refreshes change
 * that list in place.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.List;

public class InfomationMarketZDFActivity extends BaseActivity {
	private TextView titleView;
	private TextView subtitleView;
	private ImageButton backButton;
	PullToRefreshListView listView;
	List items;
	MyListViewAdapter adapter;
	private int flag;
	private String idFlag;
	private Handler handler;
	
	/**
	 * A pull refresh passes clear = true and false as the last tasker argument, unlike the first
	 * load in onCreate, which passes false and true.
	 */
	static void reload(InfomationMarketZDFActivity activity) {
		activity.loadData(true, false);
	}
	
	//刷新完成后替换列表数据
	static void updateList(InfomationMarketZDFActivity activity, List list) {
		if(activity.items != null) {
			activity.items.clear();
		}
		if(activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if(activity.items == null && list != null) {
			activity.showList(list);
			activity.listView.onRefreshComplete();
			return;
		}
		if(activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.listView.onRefreshComplete();
	}
	
	static void initList(InfomationMarketZDFActivity activity, List list) {
		activity.showList(list);
	}
	
	/**
	 * The adapter wraps the given list itself, which is why updateList can later mutate items and
	 * only notify.
	 */
	private void showList(List items) {
		this.items = items;
		adapter = new MyListViewAdapter(this, items, 14, handler,flag + "", "");
		listView.setAdapter(adapter);
	}
	
	private void loadData(boolean clear, boolean loading) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				InfomationMarketZDFActivity.this,
				ServerUrls.changeRatiosUrl,
				new InfomationMarketZDFDataCallback(
						InfomationMarketZDFActivity.this,clear),
				loading);
		// Both values go as strings, so flag 1 becomes "1" and -1 becomes "-1".
		task.execute(RequestParamUtils.toHashMap(
				new String[] {"flagId","idFlag"},
				new String[] {flag + "",idFlag}));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.marker_zdf_list);
		
		// Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
		// number, so every launch must pass it.
		flag = Integer.parseInt(getIntent().getStringExtra("flag"));
		idFlag = getIntent().getStringExtra("idFlag");
		
		titleView = (TextView) findViewById(R.id.tv_title);
		subtitleView = (TextView) findViewById(R.id.tv_zdf_item_title);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		listView = (PullToRefreshListView) findViewById(R.id.lv_refresh);
		listView.setMode(Mode.PULL_FROM_START);
		listView.getRefreshableView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listView.setPullToRefreshOverScrollEnabled(false);
		// Only 1 and -1 set titles; any other flag keeps the layout's text but is still sent to
		// the server.
		if(flag == 1) {
			titleView.setText(getResources().getString(R.string.market_zdf_left_title));
			subtitleView.setText(getResources().getString(R.string.market_zdf_left_subtitle));
		}else if(flag == -1) {
			titleView.setText(getResources().getString(R.string.market_zdf_right_title));
			subtitleView.setText(getResources().getString(R.string.market_zdf_right_subtitle));
		}
		
		backButton.setOnClickListener(new InfomationMarketZDFCloseListener(InfomationMarketZDFActivity.this));
		listView.setOnRefreshListener(new InfomationMarketZDFRefreshListener(InfomationMarketZDFActivity.this));
		// The first load does not clear and passes true as the last tasker argument.
		loadData(false,true);
	}

}
