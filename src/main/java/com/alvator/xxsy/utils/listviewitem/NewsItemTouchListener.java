/*
 * Opens NewsDetailActivity for a news row when a touch ends, first turning the row's title grey. A
 * DOWN returns true so the UP is still delivered to this view. On the UP, unless StringUtils
 * reports a fast repeat click, it sends news_id as "idFlag" and "1" as "type". MOVE, CANCEL and
 * other actions return false.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.NewsDetailActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

final class NewsItemTouchListener
  implements View.OnTouchListener
{
  private final TextView newsTitle;
  private final BaseActivity baseActivity;
  private final HashMap data;

  NewsItemTouchListener(TextView newsTitle, BaseActivity baseActivity, HashMap data)
  {
    this.newsTitle = newsTitle;
    this.baseActivity = baseActivity;
    this.data = data;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      bool = true;
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // A repeat click inside the StringUtils window returns false before the title colour changes
      // or any screen opens.
      if (StringUtils.isFastDoubleClick())
      {
        bool = false;
      }
      else
      {
        // mark the title as read
        this.newsTitle.setTextColor(this.baseActivity.getResources().getColor(R.color.text_gray_unit));
        Intent intent = new Intent(this.baseActivity, NewsDetailActivity.class);
        // Extras are passed as parallel key and value arrays, so "idFlag" pairs with news_id and
        // "type" pairs with the fixed "1".
        ActivityNavigator.startActivityWithExtras(this.baseActivity, intent, new String[] { "idFlag", "type" }, new String[] { (String)this.data.get("news_id"), "1" }, false);
        bool = true;
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
      bool = false;
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
      bool = false;
    else
      bool = false;
    return bool;
  }
}
