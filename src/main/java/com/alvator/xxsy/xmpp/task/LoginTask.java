/*
 * Runs XmppConnection.login off the main thread and reports 0 for success or 1 for failure to an
 * optional callback on the main thread.
 */
package com.alvator.xxsy.xmpp.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvator.xxsy.xmpp.manager.XmppConnection;
import com.alvator.xxsy.xmpp.model.ConnectionConfig;

/**
 * 异步登录xmpp服务器
 */
public class LoginTask extends AsyncTask<String, Void, Integer> {
	private final Context context;
	private final ConnectionConfig config;
	private final XmppTaskCallback callback;

	public LoginTask(Context context, ConnectionConfig config, XmppTaskCallback callback) {
		this.context = context;
		this.config = config;
		this.callback = callback;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return XmppConnection.login(context, config) ? 0 : 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// A null callback, as ConnecService passes, discards the result.
		if (callback != null) {
			callback.onComplete(result);
		}
	}
}
