/*
 * Hides a BaseActivity's loading dialog and resets its loading view. It is written as a Runnable,
 * and since it touches views it has to run on the UI thread.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class DismissLoadingRunnable
    implements Runnable
{

    final BaseActivity activity;

    DismissLoadingRunnable(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    @Override
    public final void run()
    {
        try
        {
            // Nothing happens if the dialog is not showing. Any exception here is dropped without
            // being printed.
            if(activity.loadingDialog.isShowing())
            {
                activity.loadingDialog.dismiss();
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingView.setIsGone(false);
                activity.loadingView.setShowAnimation(false);
            }
        }
        catch(Exception exception) { }
    }
}
