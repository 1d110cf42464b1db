package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.m;

// Referenced classes of package com.alvator.xxsy.activity:
//            CompanyNewsActivity

final class CompanyNewsRefreshListener
    implements m
{

    final CompanyNewsActivity activity;

    CompanyNewsRefreshListener(CompanyNewsActivity companynewsactivity)
    {
        activity = companynewsactivity;
    }

    @Override
    public final void b()
    {
        activity.loadNews(false);
    }

    @Override
    public final void a()
    {
        activity.flagId = "0";
        activity.loadNews(true);
    }
}
