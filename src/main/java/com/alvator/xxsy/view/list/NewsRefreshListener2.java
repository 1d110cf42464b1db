package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.m;

final class NewsRefreshListener2
        implements m
{
    final NewsListView owner;

    NewsRefreshListener2(NewsListView owner)
    {
        this.owner = owner;
    }

    // pull down: reload from the first page
    @Override
    public final void a()
    {
        // The cookie is cleared before loading so the request asks for the first page.
        this.owner.cookie = "";
        this.owner.loadData(true, false);
    }

    // pull up: load the next page
    @Override
    public final void b()
    {
        // The cookie is kept, so the server returns the page after the last one received.
        this.owner.loadData(false, false);
    }
}
