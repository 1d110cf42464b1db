/*
 * Closes the about screen when its back control is clicked, using the right_in and left_out
 * animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class AboutUsBackClickListener
    implements android.view.View.OnClickListener
{

    final AboutUsActivity activity;

    AboutUsBackClickListener(AboutUsActivity aboutusactivity)
    {
        activity = aboutusactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // overridePendingTransition has to follow finish() directly to apply to this exit.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
