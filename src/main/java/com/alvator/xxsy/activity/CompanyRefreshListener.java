package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

// Referenced classes of package com.alvator.xxsy.activity:
//            CompanyActivity

final class CompanyRefreshListener
    implements l
{

    final CompanyActivity activity;

    CompanyRefreshListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void a(PullToRefreshBase pulltorefreshbase)
    {
        activity.refreshCompany();
    }
}
