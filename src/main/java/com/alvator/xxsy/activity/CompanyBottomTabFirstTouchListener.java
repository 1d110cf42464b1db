/*
 * Switches the company screen's profile tab view to its first page when the first bottom tab
 * button is released, and keeps groupThird in step.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyBottomTabFirstTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyBottomTabFirstTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // Consuming ACTION_DOWN keeps this view receiving the rest of the gesture, so the
        // ACTION_UP branch can run. Any other action is left unconsumed.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupThird.check(R.id.tab_button_one);
            activity.profileView.selectTab(0);
            // Clearing the container first leaves only the chosen page on screen.
            activity.profileView.contentContainer.removeAllViews();
            activity.profileView.contentContainer.addView((View)activity.profileView.pages.get(0));
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
