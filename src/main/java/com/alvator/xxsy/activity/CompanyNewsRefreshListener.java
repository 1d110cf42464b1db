/*
 * Connects pull gestures on the company news list to reloadNews. Pulling down resets flagId and
 * reloads with true. Pulling up reloads with false and keeps the current flagId.
 */
package com.alvator.xxsy.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CompanyNewsRefreshListener
    implements OnRefreshListener2
{

    final CompanyNewsActivity activity;

    CompanyNewsRefreshListener(CompanyNewsActivity companynewsactivity)
    {
        activity = companynewsactivity;
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        activity.reloadNews(false);
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // flagId is reset to "0" before the call, so the reload sees the reset value.
        activity.flagId = "0";
        activity.reloadNews(true);
    }
}
