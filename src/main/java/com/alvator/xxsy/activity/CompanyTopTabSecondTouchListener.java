/*
 * Shows the share price tab view's second page when the second top tab is released. It loads the
 * fund page's data the first time that page appears.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyTopTabSecondTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyTopTabSecondTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // The press is consumed on ACTION_DOWN so that the release arrives here.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupFirst.check(R.id.tab_button_two);
            activity.sharePriceView.selectTab(1);
            activity.sharePriceView.contentContainer.removeAllViews();
            activity.sharePriceView.contentContainer.addView((View)activity.sharePriceView.pages.get(1));
            // needsLoad is a one-shot flag: loadData runs only while it is true, and it is cleared
            // right after. A null fundPage skips the load.
            if(activity.sharePriceView.fundPage != null && activity.sharePriceView.fundPage.needsLoad)
            {
                activity.sharePriceView.fundPage.loadData();
                activity.sharePriceView.fundPage.needsLoad = false;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
