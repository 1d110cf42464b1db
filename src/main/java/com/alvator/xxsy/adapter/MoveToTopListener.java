/*
 * Moves the clicked row's string to the head of the adapter's listData and redraws the list, so
 * the row at position 3 becomes position 0 and rows 0 to 2 each shift down one.
 */
package com.alvator.xxsy.adapter;

import android.view.View;

final class MoveToTopListener
  implements View.OnClickListener
{
  final DragListAdapter dragAdapter;
  private final int position;
  
  MoveToTopListener(DragListAdapter adapter, int position)
  {
    this.dragAdapter = adapter;
    this.position = position;
  }
  
  public final void onClick(View view)
  {
    String str = (String)this.dragAdapter.listData.get(this.position);
    this.dragAdapter.listData.remove(this.position);
    this.dragAdapter.listData.add(0, str);
    this.dragAdapter.notifyDataSetChanged();
  }
}
