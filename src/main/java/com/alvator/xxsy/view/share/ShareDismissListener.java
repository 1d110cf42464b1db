/*
 * Close button handler: it dismisses the share dialog without sharing anything.
 */
package com.alvator.xxsy.view.share;

import android.view.View;

final class ShareDismissListener
        implements View.OnClickListener
{
    final ShareDialog owner;

    ShareDismissListener(ShareDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.dialog.dismiss();
    }
}
