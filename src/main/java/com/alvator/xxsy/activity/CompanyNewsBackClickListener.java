/*
 * Closes the company news screen on a back click, using the right_in and left_out animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class CompanyNewsBackClickListener
    implements android.view.View.OnClickListener
{

    final CompanyNewsActivity activity;

    CompanyNewsBackClickListener(CompanyNewsActivity companynewsactivity)
    {
        activity = companynewsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // This must directly follow finish() to apply to this exit.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
