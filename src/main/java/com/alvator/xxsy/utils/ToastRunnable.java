/*
 * Wraps a short Toast in a Runnable, so that showing it can be handed to whatever runs the
 * Runnable.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示Toast消息 
 */
public final class ToastRunnable implements Runnable {
	private final Context context;
	private final int duration;
	private final String message;

	public ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
		// 0 equals Toast.LENGTH_SHORT, the only duration this class uses.
		this.duration = 0;
	}

	public final void run() {
		Toast.makeText(this.context, this.message, this.duration).show();
	}
}
