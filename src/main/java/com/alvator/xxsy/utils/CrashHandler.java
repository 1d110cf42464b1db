/*
 * Becomes the default uncaught-exception handler when init is called and keeps the handler that
 * was installed before it. For a crash it logs the whole cause chain and shows a toast from a
 * separate looper thread, which reads the context kept here. It then finishes each activity in
 * AppManager's activity stack and kills the process.
 */
package com.alvator.xxsy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler INSTANCE = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	Context context;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public final void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		boolean flag = false;
		if (ex == null) {
			flag = false;
		} else {
			flag = true;
			(new CrashToastThread(this)).start();
		}
		// Any non-null throwable takes this branch, so the saved previous handler is reached only
		// for a null one.
		if (flag || defaultHandler == null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				do {
					ex.printStackTrace(pw);
					ex = ex.getCause();
				} while (ex != null);
				Log.e("alvatorCrash", sw.toString());
				Thread.sleep(500L);
			} catch (InterruptedException e) {
			}
			if (AppManager.getActivityStack().size() != 0) {
				Activity a;
				for (Iterator<Activity> i = AppManager.getActivityStack().iterator(); i.hasNext(); a.finish()) {
					a = i.next();
				}
			}
			Process.killProcess(Process.myPid());
			System.exit(0);
		} else {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

}
