/*
 * Shows the finance tab view's second page when the second middle tab is released. It also loads
 * the fund summary the first time that page appears.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyMidTabSecondTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyMidTabSecondTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupSecond.check(R.id.tab_button_two);
            activity.financeView.selectTab(1);
            activity.financeView.contentContainer.removeAllViews();
            activity.financeView.contentContainer.addView((View)activity.financeView.pages.get(1));
            // visible acts as a one-shot flag: the summary loads only while it is true, and
            // clearing it stops later taps from loading it again. A null fundPage skips the load
            // entirely.
            if(activity.financeView.fundPage != null && activity.financeView.fundPage.visible)
            {
                activity.financeView.fundPage.loadFinanceSummary();
                activity.financeView.fundPage.visible = false;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
