/*
 * Set by XmppConnection.login only after a successful connect and login.
 */
package com.alvator.xxsy.xmpp.manager;

import com.alvator.xxsy.xmpp.model.ConnectionConfig;

/**
 * 保存最近一次登录成功的xmpp配置
 */
public class ConnectionHolder {
	public static ConnectionConfig config;
}
