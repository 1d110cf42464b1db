/*
 * Failure callback for Weibo posts. onFailure hands a ShareToastRunnable to runOnUiThread, so the
 * toast is shown on the activity's UI thread.
 */
package com.alvator.xxsy.view.share;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.FailureCallback;

final class ShareResultCallback
        implements FailureCallback
{
    private final BaseActivity activity;

    ShareResultCallback(ShareDialog dialog, BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure()
    {
        this.activity.runOnUiThread(new ShareToastRunnable(this, this.activity));
    }
}
