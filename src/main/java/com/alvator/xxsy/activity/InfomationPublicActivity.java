/*
 * Lists items for one publishing organisation, named by the "publish_org" Intent extra, in a
 * pull-to-refresh list that pages by batch size. loadData posts the Base64 name, idFlag and the
 * optional "publish_org_id" to ServerUrls.wxByOrgIdUrl. The data callback then calls initList,
 * updateList or appendList, and the refresh listener calls reload. After every result the list
 * mode is reset, so pulling up for more is allowed only when the latest batch held at least ten
 * items.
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
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

import java.util.List;

public class InfomationPublicActivity extends BaseActivity {
	PullToRefreshListView listView;
	
	private Handler handler;
	
	private ImageButton backButton;
	private TextView titleView;
	List items;
	MyListViewAdapter adapter; 
	/**
	 * Sent as "idFlag" on every request; it starts as the empty string.
	 */
	String idFlag = "";
	private String publishOrg;
	private String publishOrgId;
	
	//刷新完成后替换列表数据
	static void updateList(InfomationPublicActivity activity, List list) {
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
		if(list != null && list.size() > 0 && list.size() >= 10) {
			activity.listView.setMode(Mode.BOTH);
		} else {
			activity.listView.setMode(Mode.PULL_FROM_START);
		}
		activity.listView.onRefreshComplete();
	}
	
	static void reload(InfomationPublicActivity activity, boolean clear) {
		activity.loadData(clear, false);
	}
	
	//加载更多后追加列表数据
	static void appendList(InfomationPublicActivity activity, List list) {
		if(list != null) {
			activity.items.addAll(list);
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			if(list.size() >= 10) {
				activity.listView.setMode(Mode.BOTH);
			} else {
				activity.listView.setMode(Mode.PULL_FROM_START);
			}
		} else {
			activity.listView.setMode(Mode.PULL_FROM_START);
		}
		activity.listView.onRefreshComplete();
	}
	
	static void initList(InfomationPublicActivity activity, List list) {
		activity.showList(list);
	}
	
	private void showList(List items) {
		this.items = items;
		adapter = new MyListViewAdapter(this, items, 13, handler);
		listView.setAdapter(adapter);
		// Ten or more items turns on pulling from the end as well as the start.
		if(items != null && items.size() > 0 && items.size() >= 10) {
			listView.setMode(Mode.BOTH);
		} else {
			listView.setMode(Mode.PULL_FROM_START);
		}
	}
	
	private void loadData(boolean clear, boolean loading) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				InfomationPublicActivity.this,
				ServerUrls.wxByOrgIdUrl,
				new InfomationPublicDataCallback(
						InfomationPublicActivity.this,clear),
				loading);
		// publishOrg is turned into bytes with the platform default charset before Base64, and an
		// empty or missing id is sent as an empty string rather than left out.
		task.execute(RequestParamUtils.toHashMap(
				new String[] {"name","idFlag","id"},
				new String[] {EncryptUtils.encodeBase64(publishOrg.getBytes()),idFlag,
						StringUtils.isEmpty(publishOrgId) ? "" : publishOrgId}));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.bidding_list); 
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_refresh);
		// BOTH is only the starting mode; showList resets it once the first result arrives.
		listView.setMode(Mode.BOTH);
		listView.getRefreshableView().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listView.setPullToRefreshOverScrollEnabled(false);
		backButton = (ImageButton)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.tv_publish_org);
		publishOrg = this.getIntent().getStringExtra("publish_org");
		publishOrgId = this.getIntent().getStringExtra("publish_org_id");
		titleView.setText(publishOrg);
		backButton.setOnClickListener(new InfomationPublicCloseListener(InfomationPublicActivity.this));
		listView.setOnRefreshListener(new InfomationPublicRefreshListener(InfomationPublicActivity.this));
		// The first load passes clear false and true as the last tasker argument.
		loadData(false,true);
	}

}
