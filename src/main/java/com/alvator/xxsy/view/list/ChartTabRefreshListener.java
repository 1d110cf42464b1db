/*
 * Any pull on the chart list reloads it as a refresh with no progress indicator, through
 * ChartTabPanel.load.
 */
package com.alvator.xxsy.view.list;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class ChartTabRefreshListener
  implements OnRefreshListener
{
  final ChartTabPanel owner;

  ChartTabRefreshListener(ChartTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onRefresh(PullToRefreshBase refreshView)
  {
    this.owner.load(true, false);
  }
}
