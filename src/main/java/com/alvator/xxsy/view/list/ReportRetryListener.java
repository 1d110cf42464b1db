/*
 * Retry button handler: it reloads the report list with the stored cookie, as a non-refresh load
 * with the loading indicator shown.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

final class ReportRetryListener
        implements View.OnClickListener
{
    final ReportListView owner;

    ReportRetryListener(ReportListView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.loadData(false, true);
    }
}
