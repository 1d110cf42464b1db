package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class NewsRefreshListener
  implements OnRefreshListener2
{
  final NewsPanel owner;

  NewsRefreshListener(NewsPanel owner)
  {
    this.owner = owner;
  }

  // Pull down: reload from the first page.
  @Override
  public final void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    // Must be cleared before load, which reads the cookie when it builds the request.
    this.owner.cookie = "";
    this.owner.load(true, false);
  }

  // Pull up: load the next page.
  @Override
  public final void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
    this.owner.load(false, false);
  }
}
