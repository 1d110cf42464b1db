/*
 * Dismisses a dialog when a press lands outside its content layout, and leaves every other touch
 * unconsumed.
 */
package com.alvator.xxsy.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener
    implements android.view.View.OnTouchListener
{

    private final Dialog dialog;
    private final LinearLayout layout;
    final AttentionCompanyEditActivity activity;

    OutsideTouchDismissListener(AttentionCompanyEditActivity attentioncompanyeditactivity, LinearLayout linearlayout, Dialog dialog1)
    {
        activity = attentioncompanyeditactivity;
        layout = linearlayout;
        dialog = dialog1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Example: with the layout spanning x 40 to 680, a press at x 20 dismisses the dialog and
        // returns true, while a press at x 300 inside the y range returns false. getX and getY are
        // relative to the touched view, and getLeft and the others are relative to the layout's
        // parent, so the check assumes the two share an origin.
        boolean flag;
        // Dismiss when the press lands outside the dialog's layout
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN && (motionevent.getX() < layout.getLeft() || motionevent.getX() > layout.getRight() || motionevent.getY() < layout.getTop() || motionevent.getY() > layout.getBottom()))
        {
            dialog.dismiss();
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
