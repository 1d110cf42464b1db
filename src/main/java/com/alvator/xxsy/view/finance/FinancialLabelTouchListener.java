/*
 * Consumes every touch on the financial chart's source label by returning true, whatever the
 * action.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;

final class FinancialLabelTouchListener implements View.OnTouchListener {
    private final FinancialChartView owner;

    FinancialLabelTouchListener(FinancialChartView owner) {
        this.owner = owner;
    }

    public final boolean onTouch(View arg1, MotionEvent arg2)
    {
        return true;
    }
}
