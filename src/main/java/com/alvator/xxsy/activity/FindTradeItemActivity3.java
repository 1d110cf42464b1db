/*
 * Shows the single list served by ServerUrls.tradingTypeChangeUrl, with pull-to-refresh from the
 * start only and no title set in code. onCreate wires the list, the retry button and the back
 * button, then loads with the loading display. loadItems hands the reply to a
 * FindTradeItem3ResponseHandler. The first reply builds the adapter through showItems/showList,
 * and pull refreshes replace the rows in onItemsRefreshed. The back button returns result 102.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

public class FindTradeItemActivity3 extends BaseActivity {

	private ImageButton backButton;
	PullToRefreshListView listView;
	List items;
	MyListViewAdapter adapter;
	private Handler handler9;
	
	RelativeLayout emptyView;
	ImageButton retryButton;

	// Replaces the shown items with freshly loaded ones.
	static void onItemsRefreshed(FindTradeItemActivity3 activity, List list) {
		// The rows are replaced in place so the existing adapter keeps its list; a null reply
		// leaves the screen empty.
		if (activity.items != null) {
			activity.items.clear();
		}
		if (activity.items != null && list != null) {
			activity.items.addAll(list);
		} else if (activity.items == null && list != null) {
			// Nothing shown yet: create the adapter around the reply, then close the spinner.
			activity.showList(list);
			activity.listView.onRefreshComplete();
			return;
		}
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		// The mode stays PULL_FROM_START, set in onCreate.
		activity.listView.onRefreshComplete();
	}

	private void showList(List items) {
		this.items = items;
		// Builds a new adapter with 11 and handler9 and makes the given list the items.
		adapter = new MyListViewAdapter(FindTradeItemActivity3.this, items, 11, handler9);
		listView.setAdapter(adapter);
	}
	void loadItems(boolean isPullRefresh, boolean isShowLoading){
		
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, 
				 ServerUrls.tradingTypeChangeUrl, new FindTradeItem3ResponseHandler(this, isPullRefresh), isShowLoading);
		// Executes with a one-element array holding null as the parameter map.
		tasker.execute(new HashMap[]{null});
	}

	static void showItems(FindTradeItemActivity3 activity, List list) {
		activity.showList(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.
				SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_find_trade_item_3);
        
		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
		listView = (PullToRefreshListView) findViewById(R.id.pdfListView);
		// Start-only mode: no loading of further rows from the end.
		listView.setMode(Mode.PULL_FROM_START);
		ListView mListView = listView.getRefreshableView();
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setPullToRefreshOverScrollEnabled(false);
        
        emptyView = (RelativeLayout) findViewById(R.id.action_place_empty_view);
        retryButton = (ImageButton) findViewById(R.id.empty_retry_button);
        
        backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Result 102 is set before finish so the caller receives it.
				setResult(102);
				finish();
			}
        });
        
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Only a header pull triggers a reload, without the loading display; other
				// triggers only close the spinner.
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
				// Retry repeats the first load with the loading display shown.
				loadItems(false, true);
			}
        });
        
        loadItems(false, true);
	}
}
