/*
 * Shows a table in which each list element is itself a list of cell strings, one row view per
 * element, with up to five columns. Each call inflates a fresh row and ignores convertView. Row 0
 * is a header with gray text on the row drawable, and the other even rows are tinted pink.
 */
package com.alvator.xxsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;

import java.util.List;

public class MyScrollListViewAdapter extends BaseAdapter
{
  private List lists;
  private BaseActivity mContext;
  
  public MyScrollListViewAdapter(BaseActivity activity, List list)
  {
    this.mContext = activity;
    this.lists = list;
  }
  
  public int getCount()
  {
    return this.lists.size();
  }
  
  public Object getItem(int position)
  {
    return this.lists.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Width -1 fills the parent; height is 150 units times AppManager.getScale(), so a scale of
    // 2.0 gives 300 pixels.
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, (int)(150.0F * AppManager.getScale()));
    View rowView = LayoutInflater.from(this.mContext).inflate(R.layout.company_finance_list_item, null);
    rowView.setLayoutParams(layoutParams);
    TextView[] textViews = new TextView[5];
    for (int i = 0; i < textViews.length; i++)
    {
      // Views are looked up by name, company_team_tv0 through company_team_tv4, so the layout must
      // define all five ids.
      int viewId = this.mContext.getResources().getIdentifier("company_team_tv" + i, "id", this.mContext.getPackageName());
      textViews[i] = ((TextView)rowView.findViewById(viewId));
    }
    List rowData = (List)this.lists.get(position);
    for (int column = 0; column < rowData.size(); column++)
    {
      // This styling sits inside the cell loop and is reapplied once per cell; a row with no cells
      // skips it and keeps the layout defaults.
      textViews[0].setTextColor(this.mContext.getResources().getColor(R.color.text_gray));
      if (position == 0)
      {
        int i = 0;
        while (i < textViews.length)
        {
          textViews[i].setTextColor(this.mContext.getResources().getColor(R.color.text_gray));
          i++;
        }
        rowView.setBackgroundResource(R.drawable.table_row_bg);
      }
      // Odd rows keep the layout's own background, and row 0 is left out because it already has
      // the header drawable.
      if ((position % 2 == 0) && (position != 0)) {
        rowView.setBackgroundColor(this.mContext.getResources().getColor(R.color.pink));
      }
      try
      {
        textViews[column].setText((CharSequence) rowData.get(column));
      }
      catch (Exception e)
      {
        // cells beyond the five text views are skipped
      }
    }
    return rowView;
  }
}
