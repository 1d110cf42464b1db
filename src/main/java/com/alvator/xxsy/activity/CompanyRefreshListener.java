/*
 * Reloads the company screen's data through reloadData each time the list is pulled to refresh.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class CompanyRefreshListener
    implements OnRefreshListener
{

    final CompanyActivity activity;

    CompanyRefreshListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.reloadData();
    }
}
