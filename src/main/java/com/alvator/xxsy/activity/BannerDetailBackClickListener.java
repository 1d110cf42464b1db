/*
 * Closes the banner detail screen on a back click, using the right_in and left_out animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class BannerDetailBackClickListener
    implements android.view.View.OnClickListener
{

    final BannerDetailActivity activity;

    BannerDetailBackClickListener(BannerDetailActivity bannerdetailactivity)
    {
        activity = bannerdetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // This is set right after finish() so that this exit, not a later one, uses these
        // animations.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
