/*
 * Shows a security's notices in a pull-to-refresh list, keyed by the "secuCode" intent extra.
 * onCreate wires the views and fires the first load with isShowLoading true. loadNotices posts
 * secuCode and idFlag to ServerUrls.noticeUrl and hands the reply to a
 * CompanyNoticeResponseHandler built with the pull-refresh flag. The static callbacks take the
 * activity explicitly and share the notices list and the adapter. showList installs both the first
 * time, onNoticesRefreshed replaces the contents, and onMoreNoticesLoaded appends. Each path sets
 * the list mode from the page size, so a page of fewer than ten rows turns off pulling from the
 * end.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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

public class CompanyNoticeActivity extends BaseActivity {
	
	PullToRefreshListView refreshListView;
	MyListViewAdapter adapter;
	private ImageButton backButton;
	private TextView titleView;
	
	/**
	 * Same list object the adapter was built on; refresh and load-more change it in place so the
	 * adapter sees the change after a notify.
	 */
	List notices;
	private String secuCode;
	/**
	 * Sent unchanged with every request as the idFlag parameter; nothing in this class reassigns
	 * it.
	 */
	String idFlag = "";
	private Handler handler4;
	
	// Replaces the shown notices with a freshly loaded first page.
	static void onNoticesRefreshed(CompanyNoticeActivity activity, List list) {
		// Clearing first means a null reply empties the screen: the old rows go, nothing is added,
		// and the mode drops to start-only.
		if (activity.notices != null) {
			activity.notices.clear();
		}
		if (activity.notices != null && list != null) {
			activity.notices.addAll(list);
		} else if (activity.notices == null && list != null) {
			// No list shown yet, so build the adapter around the reply instead of mutating;
			// showList already sets the mode, leaving only the spinner to close before returning.
			activity.showList(list);
			activity.refreshListView.onRefreshComplete();
			return;
		}
		if (activity.adapter != null && activity.refreshListView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// Ten rows counts as a full page: 12 rows gives BOTH so more can be pulled from the end,
		// while 7 rows or a null reply gives PULL_FROM_START.
		if (list != null && list.size() > 0 && list.size() >= 10) {
			activity.refreshListView.setMode(Mode.BOTH);
		} else {
			activity.refreshListView.setMode(Mode.PULL_FROM_START);
		}
		activity.refreshListView.onRefreshComplete();
	}
	
	/**
	 * Reload path for later requests; it never shows the loading display and forwards
	 * isPullRefresh to the response handler.
	 */
	static void reloadNotices(CompanyNoticeActivity activity, boolean isPullRefresh) {
		activity.loadNotices(isPullRefresh, false);
	}
	
	/**
	 * Adopts the given list as notices and wraps it in a new adapter built with 8 and handler4,
	 * then picks the mode by the same ten-row rule.
	 */
	private void showList(List pagesNotices){
		notices = pagesNotices;
		adapter = new MyListViewAdapter(CompanyNoticeActivity.this, pagesNotices, 8, handler4);
		refreshListView.setAdapter(adapter);
		if(pagesNotices != null && pagesNotices.size() > 0 && pagesNotices.size() >= 10){
			refreshListView.setMode(Mode.BOTH);  
		}else{
			refreshListView.setMode(Mode.PULL_FROM_START);
		}
	}
	/**
	 * isShowLoading goes straight to the tasker; only the first load in onCreate passes true.
	 */
	private void loadNotices(boolean isPullRefresh, boolean isShowLoading){
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, 
				ServerUrls.noticeUrl, new CompanyNoticeResponseHandler(this, isPullRefresh), isShowLoading);
		// Keys and values are parallel arrays, so "secuCode" pairs with secuCode and "idFlag" with
		// idFlag.
		tasker.execute(RequestParamUtils.toHashMap(new String[]{"secuCode", "idFlag"}, new String[]{secuCode, idFlag}));
	}
	
	// Appends the next page of notices.
	static void onMoreNoticesLoaded(CompanyNoticeActivity activity, List list) {
		// The spinner closes before appending. A null page leaves notices untouched and falls
		// through to start-only mode, which stops further pulls from the end.
		activity.refreshListView.onRefreshComplete();
		if (list != null) {
			activity.notices.addAll(list);
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			// A page of 10 or more keeps loading from the end enabled; a shorter page switches to
			// start-only.
			if (list.size() >= 10) {
				activity.refreshListView.setMode(Mode.BOTH);
				return;
			}
		}
		activity.refreshListView.setMode(Mode.PULL_FROM_START);
	}
	
	static void showNotices(CompanyNoticeActivity activity, List list) {
		activity.showList(list);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.
				SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_company_report_notice);
		secuCode = getIntent().getStringExtra("secuCode");
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.pdfListView);
		// BOTH only until the first reply arrives; showList then narrows it by page size.
		refreshListView.setMode(Mode.BOTH);
		ListView mListView = refreshListView.getRefreshableView();
        // Turns off the inner ListView's own over-scroll, and the next line turns off the
        // library's over-scroll refresh, so only explicit pulls refresh.
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshListView.setPullToRefreshOverScrollEnabled(false);
        
        backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
        titleView = (TextView) findViewById(R.id.actionbar_title_textview);
        titleView.setText(this.getResources().getString(R.string.my_attention_notice));
        backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
        });
        
        refreshListView.setOnRefreshListener(new CompanyNoticeRefreshListener(this));    
        // Loading comes last because every callback dereferences refreshListView, which must
        // already be found and configured.
        loadNotices(false, true);
	}
}
