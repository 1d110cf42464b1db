/*
 * Keeps one static XMPP connection. login tears down any existing connection, builds a new one
 * from the config, attaches an XmppBroadcaster, then connects and logs in, recording the config in
 * ConnectionHolder on success. login and disconnect are synchronized on the class, while
 * isConnected reads without the lock.
 */
package com.alvator.xxsy.xmpp.manager;

import android.content.Context;

import com.alvator.xxsy.xmpp.model.ConnectionConfig;

import java.net.InetAddress;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * xmpp长连接：登录、断开、状态
 */
public class XmppConnection {
	static XMPPTCPConnection connection;

	/** 连接并登录，成功后消息和断线都转为广播 */
	public static synchronized boolean login(Context context, ConnectionConfig config) {
		// Disconnecting first means a repeated login never leaves the previous connection open.
		disconnect();
		try {
			connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHostAddress(InetAddress.getByName(config.host))
					.setPort(Integer.parseInt(config.port)).setXmppDomain(config.domain).setUsernameAndPassword(config.username, config.password)
					.setSecurityMode(SecurityMode.disabled).setCompressionEnabled(config.compression).build());
			XmppBroadcaster broadcaster = new XmppBroadcaster(context.getApplicationContext());
			connection.addAsyncStanzaListener(broadcaster, MessageWithBodiesFilter.INSTANCE);
			connection.addConnectionListener(broadcaster);
			connection.connect().login();
			ConnectionHolder.config = config;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A failure at any step leaves connection null and returns false, and ConnectionHolder
			// keeps its previous value.
			disconnect();
			return false;
		}
	}

	public static synchronized void disconnect() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	public static boolean isConnected() {
		// Copies the field into a local so a concurrent disconnect cannot null it between the
		// check and the call.
		XMPPTCPConnection conn = connection;
		return conn != null && conn.isConnected();
	}
}
