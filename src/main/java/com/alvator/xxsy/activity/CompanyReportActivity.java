/*
 * Shows the research reports for the security named by the "secuCode" extra, using the same
 * pull-to-refresh flow as the notices screen. onCreate wires the views and loads with
 * isShowLoading true. loadReports posts secuCode and flagId to ServerUrls.reportBySecuCodeUrl and
 * hands the reply to a CompanyReportResponseHandler that carries the pull-refresh flag. The static
 * callbacks share the reports list and the adapter. showReports/showList install them,
 * onReportsRefreshed replaces the rows, and onMoreReportsLoaded appends. The mode is set from each
 * page's size: ten or more rows keep loading from the end open.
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

public class CompanyReportActivity extends BaseActivity {
	
	PullToRefreshListView refreshListView;
	MyListViewAdapter adapter;
	private ImageButton backButton;
	private TextView titleView;
	
	/**
	 * Backing list of the adapter; refresh and load-more change this same object so a notify is
	 * enough to redraw.
	 */
	List reports;
	/**
	 * Starts as "0" and is sent with every request; this class never changes it.
	 */
	String flagId = "0";
	private String secuCode;
	private Handler handler5;
	
	// Replaces the shown reports with a freshly loaded first page.
	static void onReportsRefreshed(CompanyReportActivity activity, List list) {
		// A null reply still clears the old rows, leaving an empty list in start-only mode.
		if (activity.reports != null) {
			activity.reports.clear();
		}
		if (activity.reports != null && list != null) {
			activity.reports.addAll(list);
		} else if (activity.reports == null && list != null) {
			// First data on screen: showList creates the adapter and sets the mode itself, so only
			// the spinner remains to close.
			activity.showList(list);
			activity.refreshListView.onRefreshComplete();
			return;
		}
		if (activity.adapter != null && activity.refreshListView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// With 10 or more rows the list can also be pulled from the end; for example 10 gives BOTH
		// and 3 gives PULL_FROM_START.
		if (list != null && list.size() > 0 && list.size() >= 10) {
			activity.refreshListView.setMode(Mode.BOTH);
		} else {
			activity.refreshListView.setMode(Mode.PULL_FROM_START);
		}
		activity.refreshListView.onRefreshComplete();
	}
	
	/**
	 * Later loads go through here without the loading display; isPullRefresh is forwarded to the
	 * response handler.
	 */
	static void reloadReports(CompanyReportActivity activity, boolean isPullRefresh) {
		activity.loadReports(isPullRefresh, false);
	}
	
	private void showList(List pagesReports) {
		reports = pagesReports;
		// Each call makes a fresh adapter with 4 and handler5, replacing any earlier one, and the
		// list passed in becomes reports.
		adapter = new MyListViewAdapter(CompanyReportActivity.this, pagesReports, 4, handler5);
		refreshListView.setAdapter(adapter);
		if (pagesReports != null && pagesReports.size() > 0 && pagesReports.size() >= 10) {
			refreshListView.setMode(Mode.BOTH);
		} else {
			refreshListView.setMode(Mode.PULL_FROM_START);
		}

	}
	private void loadReports(boolean isPullRefresh, boolean isShowLoading){
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, 
				ServerUrls.reportBySecuCodeUrl, new CompanyReportResponseHandler(this, isPullRefresh), isShowLoading);
		// The parallel arrays pair "secuCode" with secuCode and "flagId" with flagId.
		tasker.execute(RequestParamUtils.toHashMap(
				new String[]{"secuCode", "flagId"}, new String[]{secuCode, flagId}));
	}
	
	// Appends the next page of reports.
	static void onMoreReportsLoaded(CompanyReportActivity activity, List list) {
		// Unlike the notice screen, the spinner closes last, after the rows and mode are updated;
		// a null page just switches to start-only.
		if (list != null) {
			activity.reports.addAll(list);
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			// A short page, for example 6 rows, stops loading from the end; a full page of 10 or
			// more keeps it.
			if (list.size() >= 10) {
				activity.refreshListView.setMode(Mode.BOTH);
			} else {
				activity.refreshListView.setMode(Mode.PULL_FROM_START);
			}
		} else {
			activity.refreshListView.setMode(Mode.PULL_FROM_START);
		}
		activity.refreshListView.onRefreshComplete();
	}
	
	static void showReports(CompanyReportActivity activity, List list) {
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
		// BOTH until the first reply; showList then applies the ten-row rule.
		refreshListView.setMode(Mode.BOTH);
		ListView mListView = refreshListView.getRefreshableView();
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With over-scroll refresh off, only a real pull on the header or footer starts a load.
        refreshListView.setPullToRefreshOverScrollEnabled(false);
        
        backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
        titleView = (TextView) findViewById(R.id.actionbar_title_textview);
        titleView.setText(this.getResources().getString(R.string.my_attention_report));
        backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
        });
        
        refreshListView.setOnRefreshListener(new CompanyReportRefreshListener(this));     
        // Runs after the listener and views are set because the callbacks use refreshListView.
        loadReports(false, true);
	}
}
