/*
 * Draws a pressed state on a TextView by hand and, when a tap completes, opens
 * InfomationMarkerZDFTopFiveActivity with firstStock[0] as the "data" extra. DOWN and MOVE paint
 * the press colour; UP and any other action restore white. Because flag starts true, DOWN and an
 * accepted UP are consumed, while MOVE, other actions and a fast repeat UP return false.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.InfomationMarkerZDFTopFiveActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

public final class TopFiveTouchListener
  implements View.OnTouchListener
{
  private final TextView companyInfo;
  private final BaseActivity baseActivity;
  /**
   * Only index 0 is read, at tap time, from the array reference stored by the constructor, so the
   * array must hold at least one element when the UP arrives.
   */
  private final String[] firstStock;

  public TopFiveTouchListener(TextView companyInfo, BaseActivity baseActivity, String[] firstStock)
  {
    this.companyInfo = companyInfo;
    this.baseActivity = baseActivity;
    this.firstStock = firstStock;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean flag = true;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.companyInfo.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.text_press));
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.companyInfo.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.white));
      // The highlight is cleared before the double-click check, so even a rejected tap does not
      // leave the view in the pressed colour.
      if (StringUtils.isFastDoubleClick())
      {
        flag = false;
      }
      else
      {
        Intent intent = new Intent(this.baseActivity, InfomationMarkerZDFTopFiveActivity.class);
        ActivityNavigator.startActivityWithExtras(this.baseActivity, intent, new String[] { "data" }, new String[] { this.firstStock[0] }, false);
      }
    }
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      this.companyInfo.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.text_press));
      flag = false;
    }
    else
    {
      // CANCEL and any other action land here, which restores white so the view does not stay
      // highlighted when the gesture is taken away.
      this.companyInfo.setBackgroundColor(this.baseActivity.getResources().getColor(R.color.white));
      flag = false;
    }
    return flag;
  }
}
