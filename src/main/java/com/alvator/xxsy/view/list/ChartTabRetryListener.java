/*
 * The retry button reloads the chart list as a first load with progress shown, so the callback
 * installs a new adapter.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

final class ChartTabRetryListener
  implements View.OnClickListener
{
  final ChartTabPanel owner;

  ChartTabRetryListener(ChartTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.load(false, true);
  }
}
