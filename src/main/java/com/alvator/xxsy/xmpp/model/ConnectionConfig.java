/*
 * Plain XMPP settings holder. port is kept as text and parsed at connect time.
 */
package com.alvator.xxsy.xmpp.model;

/**
 * xmpp连接配置
 */
public class ConnectionConfig {
	public String host;
	public String port;
	public String domain;
	public String username;
	public String password;
	public boolean compression;
}
