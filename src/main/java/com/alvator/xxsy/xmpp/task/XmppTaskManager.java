/*
 * Stops the connection service by passing the given context an intent that names ConnecService to
 * stopService.
 */
package com.alvator.xxsy.xmpp.task;

import android.content.Context;
import android.content.Intent;

import com.alvator.xxsy.xmpp.service.ConnecService;

/**
 * 启停xmpp连接服务
 */
public class XmppTaskManager {
	public static void stop(Context context) {
		context.stopService(new Intent(context, ConnecService.class));
	}
}
