/*
 * Flips the closing-price line's value labels each time a tap on its legend button completes. It
 * keeps the owner's closeVisible flag, the button's check icon and the line chart's label setting
 * in step, then asks the board to redraw.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class ClosePriceToggleListener implements View.OnTouchListener
{
    private final ImageButton toggleButton;
    private final SharePriceChartView owner;

    ClosePriceToggleListener(SharePriceChartView owner, final ImageButton pToggleButton)
    {
        this.owner = owner;
        this.toggleButton = pToggleButton;
    }

    public final boolean onTouch(View arg1, MotionEvent event)
    {
        // 按下时同样消费事件，以便收到抬起事件
        boolean isStopEvent = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // Any value other than 1 takes the hide branch, so after the first tap the flag
                // only alternates between 1 and 2. The line chart already exists here, because
                // SharePriceLoadTask creates it on the main thread before any touch can be
                // dispatched.
                if (this.owner.closeVisible == 1)
                {
                    this.owner.closeVisible = 2;
                    this.toggleButton.setImageResource(R.drawable.check_on);
                    this.owner.lineChart.setShowLabel(true);
                } else
                {
                    this.owner.closeVisible = 1;
                    this.toggleButton.setImageResource(R.drawable.check_off);
                    this.owner.lineChart.setShowLabel(false);
                }
                this.owner.board.postInvalidate();

            } else
            {
                // Move, cancel and other actions are returned as not handled.
                isStopEvent = false;
            }
        }

        return isStopEvent;
    }
}
