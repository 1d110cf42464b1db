/*
 * Turns connection events into broadcasts. Each received message becomes a msgreciver broadcast
 * carrying its body, subject and stanza id. A connection closed on error sends an empty
 * xmppreciver broadcast.
 */
package com.alvator.xxsy.xmpp.manager;

import android.content.Context;
import android.content.Intent;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/**
 * 收到的消息发给MsgReciver，连接异常断开发给ReContectReciver
 */
final class XmppBroadcaster implements StanzaListener, ConnectionListener {
	private final Context context;

	XmppBroadcaster(Context context) {
		this.context = context;
	}

	@Override
	public void processStanza(Stanza stanza) {
		Message message = (Message) stanza;
		Intent intent = new Intent("com.alvator.xxsy.msgreciver");
		// Limits delivery to receivers in this app's package.
		intent.setPackage(context.getPackageName());
		intent.putExtra("alvator_msg", message.getBody());
		intent.putExtra("alvator_msgFlag", message.getSubject());
		intent.putExtra("alvator_msgId", message.getStanzaId());
		context.sendBroadcast(intent);
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		context.sendBroadcast(new Intent("com.alvator.xxsy.xmppreciver"));
	}
}
