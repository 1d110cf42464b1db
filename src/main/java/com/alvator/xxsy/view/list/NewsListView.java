/*
 * Builds a pull-to-refresh news list from the news_list_view layout and fills it page by page from
 * ServerUrls.weChatUrl. loadData posts the current cookie as idFlag and hands the reply to
 * NewsResponseCallback, which either rebinds through bindData or adds a page through appendData.
 * The pull listener and the retry button both call back into loadData. The callback writes the
 * next cookie back into this object, so the cookie field carries the paging state between
 * requests. After each response the list mode is BOTH if the last page was full and
 * PULL_FROM_START if it was not.
 */
package com.alvator.xxsy.view.list;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;
import java.util.List;

public final class NewsListView
{
    /**
     * This is the same list object that bindData hands to the adapter; the response callback
     * clears it and appends to it in place, then notifies the adapter.
     */
    List items;
    MyListViewAdapter adapter;
    private Handler handler;
    /**
     * Paging token sent as idFlag. When it is empty, the next non-refresh response binds a fresh
     * list instead of appending, and a pull-down resets it to empty.
     */
    String cookie = "";    public boolean autoLoad = true;
    private BaseActivity activity;    public View rootView;
    public PullToRefreshListView listView;
    RelativeLayout errorView;
    private ImageButton retryButton;

    public NewsListView(BaseActivity activity) {
        this.activity = activity;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.news_list_view, null);
        this.listView = ((PullToRefreshListView)this.rootView.findViewById(R.id.pull_refresh_list));
        // Both pull directions stay enabled until the first response narrows the mode.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);

        ((ListView)this.listView.getRefreshableView()).setOverScrollMode(2);
        this.listView.setPullToRefreshOverScrollEnabled(false);
        this.errorView = ((RelativeLayout)this.rootView.findViewById(R.id.error_panel));
        this.retryButton = ((ImageButton)this.rootView.findViewById(R.id.retry_button));
        // Retry reloads with the current cookie and shows the loading indicator, so a failed later
        // page is retried rather than the first page.
        this.retryButton.setOnClickListener(new NewsRetryListener2(this));
        this.listView.setOnRefreshListener(new NewsRefreshListener2(this));
    }

    // Appends a further page; only a full page of 10 keeps pull-up loading enabled
    static void appendData(NewsListView view, List list) {
        // A null page means there is nothing more to load. The mode drops to pull-down only, and
        // onRefreshComplete is still called so the pull header resets. A non-null page needs
        // bindData to have run first, because items and adapter are dereferenced.
        if (list != null) {
            view.items.addAll(list);
            view.adapter.notifyDataSetChangedAndClearCachedViews();
            // For example, a page of 10 items keeps BOTH, while a page of 7 switches to
            // PULL_FROM_START and turns off pull-up.
            if (list.size() >= 10)
                view.listView.setMode(PullToRefreshBase.Mode.BOTH);
            else
                view.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            view.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        view.listView.onRefreshComplete();
    }

    /**
     * Replaces both the list and the adapter outright, so earlier rows are dropped. A null list,
     * or one shorter than 10, leaves only pull-down.
     */
    final void bindData(List list) {
        this.items = list;
        this.adapter = new MyListViewAdapter(this.activity, list, 2, this.handler);
        this.listView.setAdapter(this.adapter);
        if ((list != null) && (list.size() > 0) && (list.size() >= 10))
            this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        else
            this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public final void loadData(boolean refresh, boolean showLoading)
    {
        // The request runs asynchronously. refresh travels with the callback and decides between
        // clearing and refilling, or appending and rebinding.
        new JSONObjectAsyncTasker(this.activity, ServerUrls.weChatUrl, new NewsResponseCallback(this, refresh), showLoading).execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "idFlag" }, new String[] { this.cookie }) });
    }
}
