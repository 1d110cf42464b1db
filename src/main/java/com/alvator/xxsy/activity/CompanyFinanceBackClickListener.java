/*
 * Closes the company finance screen on a back click, using the right_in and left_out animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class CompanyFinanceBackClickListener
    implements android.view.View.OnClickListener
{

    final CompanyFinanceActivity activity;

    CompanyFinanceBackClickListener(CompanyFinanceActivity companyfinanceactivity)
    {
        activity = companyfinanceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // This must come right after finish() to affect this exit.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
