/*
 * Shows page 0 of the share price tab view when the first top tab is released, and checks the
 * matching button in groupFirst.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyTopTabFirstTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyTopTabFirstTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // Consuming ACTION_DOWN lets the later ACTION_UP reach this listener. Other actions return
        // false.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupFirst.check(R.id.tab_button_one);
            activity.sharePriceView.selectTab(0);
            activity.sharePriceView.contentContainer.removeAllViews();
            // The container is cleared first so that only the chosen page is shown.
            activity.sharePriceView.contentContainer.addView((View)activity.sharePriceView.pages.get(0));
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
