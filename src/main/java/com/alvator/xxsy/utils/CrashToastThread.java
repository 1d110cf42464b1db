package com.alvator.xxsy.utils;

import android.os.Looper;
import android.widget.Toast;

final class CrashToastThread extends Thread {

	/** The crash handler. */
	final CrashHandler crashHandler;

	/**
	 * Instantiates a new crash toast thread.
	 * 
	 * @param crashHandler
	 *            the crash handler
	 */
	CrashToastThread(CrashHandler crashHandler) {
		super();
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉,程序出现异常", Toast.LENGTH_SHORT).show();
		Looper.loop();
	}
}
