/*
 * Lists news for the secuCode passed in the launching intent, in a pull-to-refresh list. loadNews
 * posts secuCode and flagId to companyNewsUrl with a CompanyNewsResponseHandler that carries the
 * refresh flag. showNews installs a new adapter, refreshNews replaces the rows in place, and
 * appendNews adds a batch at the end. After each of these, the list mode depends on the size of
 * the batch just received: 10 or more items allows pulling from both ends, and fewer allows only
 * pull-down.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.List;

public class CompanyNewsActivity extends BaseActivity {
	private Handler newsHandler;
	private ImageButton backButton;
	PullToRefreshListView newsListView;
	MyListViewAdapter newsAdapter;
	List newsList;
	private String secuCode;
	/**
	 * Starts at "0" and is sent with every news request.
	 */
	String flagId = "0";

	// 用新数据替换新闻列表并结束刷新
	void refreshNews(List list) {
		// Clearing in place keeps newsList the same object the adapter holds. A null result leaves
		// the list empty and restricted to pull-down.
		if (newsList != null) {
			newsList.clear();
		}
		if (newsList != null && list != null) {
			newsList.addAll(list);
		} else if (newsList == null && list != null) {
			setList(list);
			newsListView.onRefreshComplete();
			return;
		}
		if (newsAdapter != null && newsListView != null) {
			newsAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Example: a batch of 10 switches to Mode.BOTH, while a batch of 9 or an empty batch
		// allows only pull-down.
		if (list != null && list.size() > 0 && list.size() >= 10) {
			newsListView.setMode(Mode.BOTH);
		} else {
			newsListView.setMode(Mode.PULL_FROM_START);
		}
		newsListView.onRefreshComplete();
	}

	void reloadNews(boolean refresh) {
		loadNews(refresh, false);
	}

	private void setList(List dataList) {
		newsList = dataList;
		// The adapter is built with type 3 and the activity's newsHandler.
		newsAdapter = new MyListViewAdapter(CompanyNewsActivity.this, newsList,
				3, newsHandler);
		newsListView.setAdapter(newsAdapter);
		if (dataList != null && dataList.size() > 0) {

			if (dataList.size() >= 10) {
				newsListView.setMode(Mode.BOTH);
			} else {
				newsListView.setMode(Mode.PULL_FROM_START);
			}
		} else {
			newsListView.setMode(Mode.PULL_FROM_START);
		}
	}

	// 从网络上获取新闻
	private void loadNews(boolean refresh, boolean showProgressDialog) {

		new JSONObjectAsyncTasker(this, ServerUrls.companyNewsUrl,
				new CompanyNewsResponseHandler(this, refresh),
				showProgressDialog).execute(RequestParamUtils.toHashMap(new String[] {
				"secuCode", "flagId" }, new String[] { secuCode, flagId }));
	}

	// 追加下一页新闻
	void appendNews(List list) {
		// Assumes showNews or refreshNews has already set newsList and newsAdapter. A null batch
		// only turns off pulling from the end.
		if (list != null) {
			newsList.addAll(list);
			newsAdapter.notifyDataSetChangedAndClearCachedViews();
			if (list.size() >= 10) {
				newsListView.setMode(Mode.BOTH);
			} else {
				newsListView.setMode(Mode.PULL_FROM_START);
			}
		} else {
			newsListView.setMode(Mode.PULL_FROM_START);
		}
		newsListView.onRefreshComplete();
	}

	void showNews(List list) {
		setList(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.company_news);
		// 获取上一个页面传来的secuCode值
		Intent intent = getIntent();
		secuCode = intent.getStringExtra("secuCode");
		// 获取所有控件ID
		newsListView = (PullToRefreshListView) findViewById(R.id.page_list_view);
		// The list allows both directions until the first response sets the mode from the batch
		// size.
		newsListView.setMode(Mode.BOTH);
		((ListView) newsListView.getRefreshableView()).setOverScrollMode(View.OVER_SCROLL_NEVER);  
		newsListView.setPullToRefreshOverScrollEnabled(false);  
		backButton = (ImageButton) findViewById(R.id.back_btn1);
		backButton.setOnClickListener(new CompanyNewsBackClickListener(this));
		newsListView.setOnRefreshListener(new CompanyNewsRefreshListener(this));
		// 从网络获取新闻
		loadNews(false, true);
	}

}
