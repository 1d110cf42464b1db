/*
 * Callback that receives a task's integer result once, when the task completes.
 */
package com.alvator.xxsy.xmpp.task;

/**
 * xmpp任务结果回调，0为成功
 */
public interface XmppTaskCallback {
	void onComplete(int result);
}
