/*
 * Routes the list's pull gestures to NewsListView.loadData, resetting paging on a pull-down and
 * keeping it on a pull-up.
 */
package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class NewsRefreshListener2
        implements OnRefreshListener2
{
    final NewsListView owner;

    NewsRefreshListener2(NewsListView owner)
    {
        this.owner = owner;
    }

    // pull down: reload from the first page
    @Override
    public final void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // Clearing the cookie before loading makes the request ask for the first page.
        this.owner.cookie = "";
        this.owner.loadData(true, false);
    }

    // pull up: load the next page
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // The cookie stays as the last response set it, so with a stored cookie the callback
        // appends the next page.
        this.owner.loadData(false, false);
    }
}
