/*
 * Animation loop for a LoadingView, run while its isGone flag stays true: it advances
 * currentFrame, asks frameHandler to redraw, and sleeps frameTime ms.
 */
package com.alvator.xxsy.ui;

import android.os.Message;

final class LoadingRunnable implements Runnable
{
	final LoadingView view;

	LoadingRunnable(LoadingView loadingView)
	{
		view = loadingView;
	}

	public final void run()
	{
		while (view.isGone)
		{
			view.currentFrame = 1.0F + view.currentFrame;
			Message message = new Message();
			message.what = 1;
			view.frameHandler.sendMessage(message);
			try
			{
				Thread.sleep((long) view.frameTime);
			} catch (InterruptedException interruptedexception)
			{
				// An interrupted sleep is only logged, and the loop goes on.
				interruptedexception.printStackTrace();
			}
			// With endFrame 12, frames cycle 1 through 12: reaching 12 resets the frame to 0 after
			// that frame's sleep.
			if (view.currentFrame >= view.endFrame)
				view.currentFrame = 0.0F;
		}
	}
}
