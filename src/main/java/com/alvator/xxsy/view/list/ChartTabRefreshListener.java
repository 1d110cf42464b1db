package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

/**
 * Pull gesture: reloads as a refresh with no progress indicator, keeping the existing list object.
 */
final class ChartTabRefreshListener
  implements l
{
  final ChartTabPanel owner;

  ChartTabRefreshListener(ChartTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void a(PullToRefreshBase refreshView)
  {
    this.owner.load(true, false);
  }
}
