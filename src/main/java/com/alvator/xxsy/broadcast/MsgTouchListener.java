/*
 * Handles touches on the popup message through ToastTouchListener. It returns true on ACTION_DOWN
 * so that the view keeps getting the gesture, and on ACTION_UP it calls
 * StringUtils.isFastDoubleClick and returns false.
 */
package com.alvator.xxsy.broadcast;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class MsgTouchListener
  implements View.OnTouchListener
{
  final MsgReciver receiver;
  
  MsgTouchListener(MsgReciver msgReciver)
  {
    this.receiver = msgReciver;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean flag;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      flag = true;
    }
    else
    {
      flag = false;
      if (event.getAction() == MotionEvent.ACTION_UP) {
        StringUtils.isFastDoubleClick();
      }
    }
    return flag;
  }
}
