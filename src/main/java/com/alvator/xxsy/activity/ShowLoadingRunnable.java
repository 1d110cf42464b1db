/*
 * Shows a BaseActivity's loading dialog with the given message and optional title, and starts the
 * loading view's animation. If the dialog is already up, it restarts the animation from a reset
 * state. Exceptions are printed.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class ShowLoadingRunnable
    implements Runnable
{

    private final String message;
    private final String title;
    final BaseActivity activity;

    ShowLoadingRunnable(BaseActivity activity, String message, String title)
    {
        this.activity = activity;
        this.message = message;
        this.title = title;
    }

    @Override
    public final void run()
    {
        activity.tipView.setText(message);
        // A null title leaves the dialog's current title in place.
        if(title != null)
            activity.loadingDialog.setTitle(title);
        try
        {
            // An already-showing dialog is first dismissed and its view reset, so the animation
            // starts over instead of continuing where it was.
            if(activity.loadingDialog.isShowing())
            {
                activity.loadingDialog.dismiss();
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingView.setIsGone(false);
                activity.loadingView.setShowAnimation(false);
                activity.loadingDialog.show();
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.loadingView.setIsGone(true);
                activity.loadingView.setFrameCount(50F);
                activity.loadingView.setShowAnimation(true);
                activity.loadingView.startAnimation();
            } else
            {
                activity.loadingDialog.show();
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.loadingView.setIsGone(true);
                activity.loadingView.setFrameCount(50F);
                activity.loadingView.setShowAnimation(true);
                activity.loadingView.startAnimation();
            }
        }
        catch(Exception exception)
        {
            // The tip text set above stays even when showing the dialog fails.
            exception.printStackTrace();
        }
    }
}
