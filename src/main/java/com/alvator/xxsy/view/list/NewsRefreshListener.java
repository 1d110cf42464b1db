package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.m;

final class NewsRefreshListener
  implements m
{
  final NewsPanel owner;

  NewsRefreshListener(NewsPanel owner)
  {
    this.owner = owner;
  }

  // Pull down: reload from the first page.
  @Override
  public final void a()
  {
    // Must be cleared before load, which reads the cookie when it builds the request.
    this.owner.cookie = "";
    this.owner.load(true, false);
  }

  // Pull up: load the next page.
  @Override
  public final void b()
  {
    this.owner.load(false, false);
  }
}
