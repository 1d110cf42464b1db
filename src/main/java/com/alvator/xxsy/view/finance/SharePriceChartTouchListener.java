/*
 * Consumes every touch on the share-price chart's legend layout by returning true, whatever the
 * action.
 */
package com.alvator.xxsy.view.finance;

import android.view.MotionEvent;
import android.view.View;

final class SharePriceChartTouchListener implements View.OnTouchListener
{

    private final SharePriceChartView owner;

    SharePriceChartTouchListener(SharePriceChartView owner)
    {
        this.owner = owner;
    }

    public final boolean onTouch(View arg1, MotionEvent arg2)
    {
        return true;
    }
}
