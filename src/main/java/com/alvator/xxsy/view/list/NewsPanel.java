/*
 * Builds the paginated company news tab. NewsRefreshListener drives pull-down refresh and pull-up
 * paging. Each load sends the cookie cursor, and NewsCallback updates it from the response.
 * setItems installs an adapter with view type 3 and picks the pull mode from the page size.
 * appendPage grows the list for later pages.
 */
package com.alvator.xxsy.view.list;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;
import java.util.List;

public final class NewsPanel
{
  MyListViewAdapter adapter;
  List items;
  private Handler callbackHandler;
  // Paging cursor sent as "idFlag"; empty for the first page.
  String cookie = "";
  public boolean autoLoad = true;
  private BaseActivity activity;
  public View view;
  public PullToRefreshListView listView;
  RelativeLayout emptyView;
  private ImageButton reloadButton;

  public NewsPanel(BaseActivity activity)
  {
    this.activity = activity;
    this.view = LayoutInflater.from(this.activity).inflate(R.layout.infomation_news_layout, null);
    this.listView = ((PullToRefreshListView)this.view.findViewById(R.id.pull_refresh_list));
    // Starts with both pull directions; setItems and appendPage narrow it to pull-down once a page
    // holds fewer than ten items.
    this.listView.setMode(Mode.BOTH);
    ((ListView)this.listView.getRefreshableView()).setOverScrollMode(2);
    this.listView.setPullToRefreshOverScrollEnabled(false);
    this.emptyView = ((RelativeLayout)this.view.findViewById(R.id.error_panel));
    this.reloadButton = ((ImageButton)this.view.findViewById(R.id.retry_button));
    this.reloadButton.setOnClickListener(new NewsRetryListener(this));
    this.listView.setOnRefreshListener(new NewsRefreshListener(this));
  }

  // Appends a further page of results to the current list.
  static void appendPage(NewsPanel panel, List list)
  {
    // Needs items and adapter from an earlier setItems. A page of ten or more keeps pull-up on. A
    // shorter page, for example seven items, or a null page switches to PULL_FROM_START. The
    // indicator is stopped in every case.
    if (list != null)
    {
      panel.items.addAll(list);
      panel.adapter.notifyDataSetChangedAndClearCachedViews();
      if (list.size() >= 10)
        panel.listView.setMode(Mode.BOTH);
      else
        panel.listView.setMode(Mode.PULL_FROM_START);
    }
    else
    {
      panel.listView.setMode(Mode.PULL_FROM_START);
    }
    panel.listView.onRefreshComplete();
  }

  final void setItems(List newItems)
  {
    this.items = newItems;
    this.adapter = new MyListViewAdapter(this.activity, newItems, 3, this.callbackHandler);
    this.listView.setAdapter(this.adapter);
    // Same ten-item threshold: twelve items give BOTH, while zero items or null give
    // PULL_FROM_START.
    if ((newItems != null) && (newItems.size() > 0) && (newItems.size() >= 10))
      this.listView.setMode(Mode.BOTH);
    else
      this.listView.setMode(Mode.PULL_FROM_START);
  }

  public final void load(boolean refresh, boolean showProgress)
  {
    // The current cursor is sent as "idFlag"; an empty string requests the first page.
    new JSONObjectAsyncTasker(this.activity, ServerUrls.allCompanyNewsUrl, new NewsCallback(this, refresh), showProgress).execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "idFlag" }, new String[] { this.cookie }) });
  }
}
