package com.alvator.xxsy.utils;

/**
 * 登录请求发出前调用
 */
public final class LoginHelper {

	public static void beforeLogin() {
	}
}
