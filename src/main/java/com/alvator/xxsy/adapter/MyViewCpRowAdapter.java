/*
 * Renders one row of a horizontal table, showing each list string as a cell. rowIndex tells which
 * table row this is, and riseFlag picks the color of the first cell. Row 0 is a header with black
 * two-line text on the row drawable. Other rows alternate white and pink, give cell 0 a colored
 * badge using the narrower par layout, color cell 1 by its sign, and use the tab color for the
 * remaining cells. setItemDate and setRiseFlag change state without notifying the list, so a
 * redraw must be asked for separately.
 */
package com.alvator.xxsy.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;

import java.util.List;

public class MyViewCpRowAdapter extends BaseAdapter
{
  private BaseActivity mContext;
  private List listData = null;
  private int currentI;
  private String riseFlag;
  private AbsListView.LayoutParams tpar;
  private RelativeLayout.LayoutParams par;
  
  public MyViewCpRowAdapter(BaseActivity activity, List list, int rowIndex, String flag)
  {
    this.mContext = activity;
    this.listData = list;
    this.currentI = rowIndex;
    this.riseFlag = flag;
    // Each cell is 1/3.5 of the screen wide and 160 scaled units high; a 1080 px screen gives 308
    // px, and a scale of 1.5 gives 240 px.
    this.tpar = new AbsListView.LayoutParams((int)(activity.screenWidth / 3.5D), (int)(160.0F * AppManager.getScale()));
    // The first cell's text view is narrower, a quarter of the screen wide, with 30 scaled units
    // of margin above and below.
    this.par = new RelativeLayout.LayoutParams(activity.screenWidth / 4, (int)(160.0F * AppManager.getScale()));
    this.par.setMargins(0, (int)(30.0F * AppManager.getScale()), 0, (int)(30.0F * AppManager.getScale()));
  }
  
  public int getCount()
  {
    return this.listData != null ? this.listData.size() : 0;
  }
  
  public Object getItem(int position)
  {
    // Returns the position itself rather than the string; getItemData gives the cell text.
    return Integer.valueOf(position);
  }
  
  public String getItemData(int position)
  {
    return (String)this.listData.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RowHolder holder;
    // A recycled view whose text view carries par was styled as a first cell, so for any other
    // position a fresh view is inflated instead of reusing it with the narrow badge layout.
    if (convertView == null || (position != 0 && ((RowHolder)convertView.getTag()).textView.getLayoutParams() == this.par))
    {
      holder = new RowHolder(this);
      convertView = LayoutInflater.from(this.mContext).inflate(R.layout.professiontableitem, null);
      holder.textView = ((TextView)convertView.findViewById(R.id.professiontable_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (RowHolder)convertView.getTag();
    }
    String str = (String)this.listData.get(position);
    holder.textView.setText(str);
    holder.textView.setGravity(Gravity.CENTER);
    convertView.setLayoutParams(this.tpar);
    if (this.currentI == 0)
    {
      holder.textView.setText(str);
      holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_black));
      convertView.setBackgroundResource(R.drawable.table_row_bg);
      holder.textView.setMinLines(2);
    }
    else
    {
      // For example, currentI 3 gives white and currentI 4 gives pink.
      if (this.currentI % 2 != 0) {
        convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
      } else {
        convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.pink));
      }
      if (position == 0)
      {
        // A cell containing "--" is red whatever riseFlag holds; otherwise flag "0" gives green,
        // and any other value, not only "2", gives red.
        if (!str.contains("--"))
        {
          if ("0".equals(this.riseFlag)) {
            holder.textView.setBackgroundColor(this.mContext.getResources().getColor(R.color.text_green));
          } else {
            "2".equals(this.riseFlag);
            holder.textView.setBackgroundColor(this.mContext.getResources().getColor(R.color.text_red));
          }
        }
        else {
          holder.textView.setBackgroundColor(this.mContext.getResources().getColor(R.color.text_red));
        }
        holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.white));
        holder.textView.setLayoutParams(this.par);
      }
      else if (position == 1)
      {
        // "+" is tested first and gives red, so "+-100" stays red. "-100" is replaced by "--" in
        // the tab color, any other value without "--" is shown green, and "--" itself uses the tab
        // color.
        if (str.contains("+")) {
          holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_red));
        } else if (str.contains("-100")) {
          holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_tab));
          holder.textView.setText("--");
        } else if (!str.contains("--")) {
          holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_green));
        } else {
          holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_tab));
        }
      }
      else
      {
        holder.textView.setTextColor(this.mContext.getResources().getColor(R.color.text_tab));
      }
      // Non-header cells are cut to one line with a trailing ellipsis, while header cells keep at
      // least two lines.
      holder.textView.setEllipsize(TextUtils.TruncateAt.END);
      holder.textView.setSingleLine(true);
    }
    return convertView;
  }
  
  public void setItemDate(int position, String value)
  {
    // Replaces the cell string in place; position must already exist in listData.
    this.listData.set(position, value);
  }
  
  public void setRiseFlag(String flag)
  {
    this.riseFlag = flag;
  }
}
