/*
 * Shows the share price tab view's third page when the third top tab is released. It loads the
 * info page's data the first time that page appears.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyTopTabThirdTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyTopTabThirdTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // Consuming ACTION_DOWN lets the release reach this listener. Other actions return false.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupFirst.check(R.id.tab_button_three);
            activity.sharePriceView.selectTab(2);
            activity.sharePriceView.contentContainer.removeAllViews();
            activity.sharePriceView.contentContainer.addView((View)activity.sharePriceView.pages.get(2));
            // needsLoad is a one-shot flag: loadData runs once, and clearing the flag stops repeat
            // loads on later taps. A null infoPage skips the load.
            if(activity.sharePriceView.infoPage != null && activity.sharePriceView.infoPage.needsLoad)
            {
                activity.sharePriceView.infoPage.loadData();
                activity.sharePriceView.infoPage.needsLoad = false;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
