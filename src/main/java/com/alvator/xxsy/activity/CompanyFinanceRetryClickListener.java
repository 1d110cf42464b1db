/*
 * Reloads the company finance data through loadFinanceData when the retry control is clicked, for
 * example after the load-failed image is shown.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class CompanyFinanceRetryClickListener
    implements android.view.View.OnClickListener
{

    final CompanyFinanceActivity activity;

    CompanyFinanceRetryClickListener(CompanyFinanceActivity companyfinanceactivity)
    {
        activity = companyfinanceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.loadFinanceData();
    }
}
