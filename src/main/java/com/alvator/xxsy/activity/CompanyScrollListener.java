/*
 * Shows at most one of three tab frames on the company screen, chosen by the first visible list
 * row.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.widget.AbsListView;

final class CompanyScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final CompanyActivity activity;

    CompanyScrollListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // i is the index of the first visible item. Example: with row 2 at the top, only
        // tabFrameSecond is visible. At row 0, all three frames are hidden.
        if(i == 0)
        {
            activity.tabFrameFirst.setVisibility(View.GONE);
            activity.tabFrameSecond.setVisibility(View.GONE);
            activity.tabFrameThird.setVisibility(View.GONE);
        } else
        if(i == 1)
        {
            activity.tabFrameFirst.setVisibility(View.VISIBLE);
            activity.tabFrameSecond.setVisibility(View.GONE);
            activity.tabFrameThird.setVisibility(View.GONE);
        } else
        if(i == 2)
        {
            activity.tabFrameFirst.setVisibility(View.GONE);
            activity.tabFrameSecond.setVisibility(View.VISIBLE);
            activity.tabFrameThird.setVisibility(View.GONE);
        } else
        if(i == 3)
        {
            // Rows 4 and beyond change nothing, so the frames keep what the last handled row set.
            // Past row 3, tabFrameThird stays visible.
            activity.tabFrameFirst.setVisibility(View.GONE);
            activity.tabFrameSecond.setVisibility(View.GONE);
            activity.tabFrameThird.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scroll state changes are ignored; only the position matters.
     */
    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
