/*
 * Drops both shared HttpClients so the next request starts a new session.
 */
package com.alvator.xxsy.utils;

/**
 * 登录请求发出前调用: 换用新的HttpClient, 不带上一次会话的cookie
 */
public final class LoginHelper {

	public static void beforeLogin() {
		HttpClientHolder.reset();
	}
}
