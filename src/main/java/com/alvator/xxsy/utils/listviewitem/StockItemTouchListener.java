/*
 * Opens CompanyActivity for the stock in a ranking row when a tap completes, sending st_name as
 * "name" and st_code as "secuCode". A DOWN returns true so the view keeps receiving the gesture up
 * to the UP. A fast repeat UP, MOVE, CANCEL and any other action return false.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

final class StockItemTouchListener
  implements View.OnTouchListener
{
  private final BaseActivity baseActivity;
  private final HashMap data;

  StockItemTouchListener(BaseActivity baseActivity, HashMap data)
  {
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
      if (StringUtils.isFastDoubleClick())
      {
        bool = false;
      }
      else
      {
        Intent intent = new Intent(this.baseActivity, CompanyActivity.class);
        // The extras arrays are parallel: "name" pairs with st_name and "secuCode" pairs with
        // st_code.
        ActivityNavigator.startActivityWithExtras(this.baseActivity, intent, new String[] { "name", "secuCode" }, new String[] { (String)this.data.get("st_name"), (String)this.data.get("st_code") }, false);
        bool = true;
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      bool = false;
    }
    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
    {
      bool = false;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
