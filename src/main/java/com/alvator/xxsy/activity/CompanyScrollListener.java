package com.alvator.xxsy.activity;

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
        if(i == 0)
        {
            activity.tabFrameFirst.setVisibility(8);
            activity.tabFrameSecond.setVisibility(8);
            activity.tabFrameThird.setVisibility(8);
        } else
        if(i == 1)
        {
            activity.tabFrameFirst.setVisibility(0);
            activity.tabFrameSecond.setVisibility(8);
            activity.tabFrameThird.setVisibility(8);
        } else
        if(i == 2)
        {
            activity.tabFrameFirst.setVisibility(8);
            activity.tabFrameSecond.setVisibility(0);
            activity.tabFrameThird.setVisibility(8);
        } else
        if(i == 3)
        {
            activity.tabFrameFirst.setVisibility(8);
            activity.tabFrameSecond.setVisibility(8);
            activity.tabFrameThird.setVisibility(0);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
