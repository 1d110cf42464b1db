/*
 * Holds the cell's text view for MyViewCpRowAdapter, stored as the view's tag so that recycled
 * views skip findViewById.
 */
package com.alvator.xxsy.adapter;

import android.widget.TextView;

final class RowHolder
{
  final MyViewCpRowAdapter outer;
  TextView textView;
  
  RowHolder(MyViewCpRowAdapter adapter)
  {
    this.outer = adapter;
  }
}
