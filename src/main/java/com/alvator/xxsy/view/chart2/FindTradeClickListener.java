/*
 * Opens one of three trade-lookup screens from the owning panel's activity, chosen by the type
 * fixed at construction. Every launch uses request code 102, so the activity's result handler can
 * recognise a return from any of them.
 */
package com.alvator.xxsy.view.chart2;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.FindTradeItemActivity;
import com.alvator.xxsy.activity.FindTradeItemActivity2;
import com.alvator.xxsy.activity.FindTradeItemActivity3;
import com.alvator.xxsy.utils.ActivityNavigator;

final class FindTradeClickListener
  implements View.OnClickListener
{
  final TradeOverviewPanel owner;
  private int type;

  public FindTradeClickListener(TradeOverviewPanel owner, int type)
  {
    this.owner = owner;
    this.type = type;
  }

  @Override
  public final void onClick(View view)
  {
    // Types 0, 1 and 2 all open FindTradeItemActivity and differ only in the "flag" extra ("1",
    // "2" or "3"). Type 3 opens FindTradeItemActivity3, type 4 drops out of the switch, and any
    // other type returns without launching anything.
    switch (this.type)
    {
    default:
      return;
    case 0:
      ActivityNavigator.startActivityWithExtrasForResult(this.owner.activity, new Intent(this.owner.activity, FindTradeItemActivity.class), new String[] { "flag" }, new String[] { "1" }, 102);
      return;
    case 1:
      ActivityNavigator.startActivityWithExtrasForResult(this.owner.activity, new Intent(this.owner.activity, FindTradeItemActivity.class), new String[] { "flag" }, new String[] { "2" }, 102);
      return;
    case 2:
      ActivityNavigator.startActivityWithExtrasForResult(this.owner.activity, new Intent(this.owner.activity, FindTradeItemActivity.class), new String[] { "flag" }, new String[] { "3" }, 102);
      return;
    case 3:
      this.owner.activity.startActivityForResult(new Intent(this.owner.activity, FindTradeItemActivity3.class), 102);
      return;
    case 4:
    }
    // Only case 4 reaches this line, because every other case returns; it opens
    // FindTradeItemActivity2 with no extras.
    this.owner.activity.startActivityForResult(new Intent(this.owner.activity, FindTradeItemActivity2.class), 102);
  }
}
