/*
 * Opens a share dialog when a touch on the attached view ends. The constructor stores the
 * activity, share button, dialog view, title view and URL view. A DOWN is consumed so the view
 * keeps receiving the gesture, and the UP builds a ShareDialog2 unless StringUtils reports a fast
 * repeat click.
 */
package com.alvator.xxsy.utils.listviewitem;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.share.ShareDialog2;

public final class CardShareTouchListener
  implements View.OnTouchListener
{
  private final BaseActivity baseActivity;
  private final ImageButton shareBtn;
  private final View shareDialog;
  private final TextView shareTitle;
  private final TextView shareUrl;

  public CardShareTouchListener(BaseActivity baseActivity, ImageButton shareBtn, View shareDialog, TextView shareTitle, TextView shareUrl)
  {
    this.baseActivity = baseActivity;
    this.shareBtn = shareBtn;
    this.shareDialog = shareDialog;
    this.shareTitle = shareTitle;
    this.shareUrl = shareUrl;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // flag stays false for MOVE, CANCEL, a rejected fast repeat UP and any other action, so those
    // events are left unconsumed.
    boolean flag = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      flag = true;
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (!StringUtils.isFastDoubleClick())
      {
        // The title is read as plain text at release time, so edits made to shareTitle after
        // construction are picked up; the URL view itself is handed on rather than its text.
        new ShareDialog2(this.baseActivity, this.shareBtn, this.shareDialog, this.shareTitle.getText().toString(), this.shareUrl, "行情");
        flag = true;
      }
    }
    else if ((event.getAction() != MotionEvent.ACTION_MOVE) && (event.getAction() == MotionEvent.ACTION_CANCEL))
    {
      // cancel is not consumed
    }
    return flag;
  }
}
