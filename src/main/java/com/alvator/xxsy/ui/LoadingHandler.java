/*
 * Redraws a LoadingView on the handler's own thread when a message with what 1 arrives; other
 * messages reach only the base handler.
 */
package com.alvator.xxsy.ui;

import android.os.Handler;
import android.os.Message;

final class LoadingHandler extends Handler
{
	final LoadingView view;

	LoadingHandler(LoadingView loadingView)
	{
		super();
		view = loadingView;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			view.invalidate();
			break;
		}
		super.handleMessage(message);
	}
}
