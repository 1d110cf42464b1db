/*
 * Dismisses the dialog and consumes the touch when a touch-down lands outside the bounds of ll;
 * every other touch returns false.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchListener implements View.OnTouchListener {
    private final LinearLayout ll;
    private final Dialog dialog;

    OutsideTouchListener(LinearLayout ll, Dialog dialog) {
        this.ll = ll;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        boolean yCancle;
        boolean xCancle;
        // Only the initial press is checked, so a drag that starts inside and ends outside does
        // not dismiss.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getLeft and getRight are in the coordinates of ll's parent, and event x is relative
            // to the touched view, so they agree when this listener sits on ll's parent. With ll
            // spanning 40 to 680, a touch at x 20 sets xCancle. Touches exactly on an edge count
            // as inside.
            if (event.getX() < this.ll.getLeft() || event.getX() > this.ll.getRight()) {
                xCancle = true;
            } else {
                xCancle = false;
            }
            if (event.getY() < this.ll.getTop() || event.getY() > this.ll.getBottom()) {
                yCancle = true;
            } else {
                yCancle = false;
            }
            if (xCancle || yCancle) {
                this.dialog.dismiss();
                return true;
            }
            return false;
        }
        return false;
    }
}
