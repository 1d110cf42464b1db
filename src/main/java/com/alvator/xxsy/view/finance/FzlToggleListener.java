/*
 * Flips the value labels of the percentage line each time a tap on its legend button completes. It
 * keeps fzlVisible, the check icon and the line chart's label setting in step, then requests a
 * board redraw.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class FzlToggleListener implements View.OnTouchListener
{
    private final ImageButton toggleButton;
    private final FinancialChartView owner;

    FzlToggleListener(FinancialChartView owner, final ImageButton pToggleButton)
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
                // Only 1 counts as hidden; any other value takes the hide branch, so the flag
                // alternates between 1 and 2. lineChart is set by FinancialLoadTask before any
                // touch arrives.
                if (this.owner.fzlVisible == 1)
                {
                    this.owner.fzlVisible = 2;
                    this.toggleButton.setImageResource(R.drawable.check_on);
                    this.owner.lineChart.setShowLabel(true);
                } else
                {
                    this.owner.fzlVisible = 1;
                    this.toggleButton.setImageResource(R.drawable.check_off);
                    this.owner.lineChart.setShowLabel(false);
                }
                this.owner.board.postInvalidate();

            } else
            {
                // Actions other than down and up are left unhandled.
                isStopEvent = false;
            }
        }

        return isStopEvent;
    }
}
