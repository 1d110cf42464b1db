/*
 * Keeps an adapter's pending-deletion state in step with one row's checkbox. Checking adds the row
 * key itemEdit[1] to deleteList and the row's listData entry to dlLayoutObj, and unchecking
 * removes both. Then the adapter's handler gets message 2 when every row is marked, or message 1
 * otherwise.
 */
package com.alvator.xxsy.adapter;

import android.widget.CompoundButton;

final class DeleteCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final DragListAdapter dragAdapter;
  private final String[] itemEdit;
  private final int position;
  
  DeleteCheckListener(DragListAdapter adapter, String[] itemEdit, int position)
  {
    this.dragAdapter = adapter;
    this.itemEdit = itemEdit;
    this.position = position;
  }
  
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      // The contains check stops both lists from getting a second copy when the same check state
      // is reported twice for a row.
      if (!this.dragAdapter.deleteList.contains(this.itemEdit[1]))
      {
        this.dragAdapter.deleteList.add(this.itemEdit[1]);
        this.dragAdapter.dlLayoutObj.add((String)this.dragAdapter.listData.get(this.position));
      }
      String[] items = this.itemEdit;
    }
    else
    {
      if (this.dragAdapter.deleteList.contains(this.itemEdit[1]))
      {
        this.dragAdapter.deleteList.remove(this.itemEdit[1]);
        this.dragAdapter.dlLayoutObj.remove(this.dragAdapter.listData.get(this.position));
      }
      String[] items = this.itemEdit;
    }
    // Only the counts are compared, so with 3 of 3 rows marked message 2 is sent, and with 2 of 3
    // message 1 is sent.
    if (this.dragAdapter.deleteList.size() == this.dragAdapter.listData.size()) {
      this.dragAdapter.handler.sendEmptyMessage(2);
    } else {
      this.dragAdapter.handler.sendEmptyMessage(1);
    }
  }
}
