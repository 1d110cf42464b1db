/*
 * Shows one of three lists chosen by the "flag" extra ("1", "2" or "3"), which picks both the
 * title and the server URL. onCreate sets up a start-only pull-to-refresh list, a retry button and
 * the back handling, then loads with the loading display. loadItems sends an empty parameter map
 * and hands the reply to a FindTradeItemResponseHandler. The first result is installed through
 * showItems/showList, and later pull refreshes replace the contents in onItemsRefreshed. Leaving
 * by the back button or the Back key sets result 102 and plays the act_scale_in/act_fade_out
 * transition.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;
import java.util.List;

public class FindTradeItemActivity extends BaseActivity {

	private TextView titleView;
	private ImageButton backButton;
	PullToRefreshListView listView;
	List items;
	MyListViewAdapter adapter;
	/**
	 * Parsed once in onCreate; only 1, 2 and 3 map to a URL and a title.
	 */
	private int flag;
	private Handler handler7;
	
	RelativeLayout emptyView;
	ImageButton retryButton;

	// Replaces the shown items with freshly loaded ones.
	static void onItemsRefreshed(FindTradeItemActivity activity, List list) {
		// Clears in place so the adapter, built on this same list object, shows the new rows after
		// the notify; a null reply just empties the list.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			// Nothing shown yet: build the adapter around the reply and close the spinner.
			activity.showList(list);
			activity.listView.onRefreshComplete();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// No mode change here, since this screen stays in PULL_FROM_START and has no loading from
		// the end.
		activity.listView.onRefreshComplete();
	}

	private void showList(List items) {
		this.items = items;
		// Each call creates a new adapter with 9 and handler7, and the given list becomes items.
		adapter = new MyListViewAdapter(FindTradeItemActivity.this, items, 9, handler7);
		listView.setAdapter(adapter);
	}
	void loadItems(boolean isPullRefresh, boolean isShowLoading){
		
		// A flag other than 1, 2 or 3 leaves the URL as "", and the request is still executed with
		// it.
		String url = "";
		if (flag == 1) {
			url = ServerUrls.stockNewUrl;
		}else if (flag == 2) {
			url = ServerUrls.fixedIncreaseDistributionUrl;
		}else if (flag == 3) {
			url = ServerUrls.increaseShareUrl;
		}
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, 
				url, new FindTradeItemResponseHandler(this, isPullRefresh), isShowLoading);
		tasker.execute(new HashMap());
	}

	static void showItems(FindTradeItemActivity activity, List list) {
		activity.showList(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.
				SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_find_trade_item);
		// Integer.parseInt throws NumberFormatException if "flag" is missing or not a number, so
		// callers must pass it as a numeric string.
		flag = Integer.parseInt(getIntent().getStringExtra("flag"));
        
		titleView = (TextView) findViewById(R.id.actionbar_title_textview);
		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
        if (flag == 1) {
        	titleView.setText(this.getResources().getString(R.string.find_trade_item_1));
		}else if (flag == 2) {
			titleView.setText(this.getResources().getString(R.string.find_trade_item_2));
		}else if (flag == 3) {
			titleView.setText(this.getResources().getString(R.string.find_trade_item_3));
		}
        
		listView = (PullToRefreshListView) findViewById(R.id.pdfListView);
		// Start only: the list can be refreshed from the top but never pulled for more.
		listView.setMode(Mode.PULL_FROM_START);
		ListView mListView = listView.getRefreshableView();
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setPullToRefreshOverScrollEnabled(false);
        
        // emptyView and retryButton are package-visible so other code in the package can reach
        // them through the activity.
        emptyView = (RelativeLayout) findViewById(R.id.action_place_empty_view);
        retryButton = (ImageButton) findViewById(R.id.empty_retry_button);
        
        backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setResult(102);
				finish();
				// The transition is overridden right after finish() so it applies to this
				// activity's exit.
				overridePendingTransition(R.anim.act_scale_in, R.anim.act_fade_out);
			}
        });
        
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current date and time in abbreviated form.
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Only a header pull reloads, with isPullRefresh true and no loading display; any
				// other trigger just closes the spinner.
				if(refreshView.isHeaderShown()){
					loadItems(true, false);
				}else{
					listView.onRefreshComplete();
				}
			}
		});   
        
        retryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Retry repeats the first load, loading display included, rather than a pull
				// refresh.
				loadItems(false, true);
			}
        });
        loadItems(false, true);
	}
	/**
	 * The Back key closes the screen with result 102. Returning false skips default
	 * key handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		setResult(102);
		finish();
		// Same exit as the back button: result 102 and the scale-in/fade-out transition.
		overridePendingTransition(R.anim.act_scale_in, R.anim.act_fade_out);
		return false;
	}
}
