/*
 * Switches the profile tab view to its second page, index 1 of pages, when the second bottom tab
 * button is released.
 */
package com.alvator.xxsy.activity;

import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.R;

final class CompanyBottomTabSecondTouchListener
    implements android.view.View.OnTouchListener
{

    final CompanyActivity activity;

    CompanyBottomTabSecondTouchListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        // Returning true on ACTION_DOWN is what lets the later ACTION_UP reach this listener.
        // Moves and cancels return false.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            flag = true;
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            activity.groupThird.check(R.id.tab_button_two);
            activity.profileView.selectTab(1);
            activity.profileView.contentContainer.removeAllViews();
            // pages must hold at least two views at this point, or get(1) throws.
            activity.profileView.contentContainer.addView((View)activity.profileView.pages.get(1));
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
