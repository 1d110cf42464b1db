/*
 * Flips the net-profit bar labels each time a tap on that legend button completes. It keeps
 * profitVisible, the check icon and bar slot 1's label setting in step, then requests a board
 * redraw.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alvator.xxsy.R;

final class ProfitToggleListener implements View.OnTouchListener
{
    private final ImageButton toggleButton;
    private final FinancialChartView owner;

    ProfitToggleListener(FinancialChartView owner, final ImageButton pToggleButton)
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
                // Any value other than 1 takes the hide branch. Slot 1 is the green net-profit bar
                // of each pair, as FinancialLoadTask fills it, and barChart exists before this
                // listener can be touched.
                if (this.owner.profitVisible == 1)
                {
                    this.owner.profitVisible = 2;
                    this.toggleButton.setImageResource(R.drawable.check_on);
                    this.owner.barChart.setShowLabelByIndex(1, true);
                } else
                {
                    this.owner.profitVisible = 1;
                    this.toggleButton.setImageResource(R.drawable.check_off);
                    this.owner.barChart.setShowLabelByIndex(1, false);
                }
                this.owner.board.postInvalidate();
            } else {
                // Move, cancel and other actions are returned as not handled.
                isStopEvent = false;
            }
        }

        return isStopEvent;
    }
}
