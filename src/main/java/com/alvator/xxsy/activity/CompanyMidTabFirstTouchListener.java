/*
 * Shows page 0 of the finance tab view when the first middle tab is released, and checks the
 * matching button in groupSecond.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyMidTabFirstTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyMidTabFirstTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // ACTION_DOWN is consumed so that the release reaches this listener. Other actions return
        // false.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupSecond.check(R.id.tab_button_one);
            activity.financeView.selectTab(0);
            // The container is emptied first so that only one page is shown.
            activity.financeView.contentContainer.removeAllViews();
            activity.financeView.contentContainer.addView((View)activity.financeView.pages.get(0));
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
