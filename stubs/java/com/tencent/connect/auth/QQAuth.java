// Stand-in for the QQ open SDK's QQAuth: holds the app id's token; nothing leaves the machine.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
	private final QQToken token = new QQToken();

	public static QQAuth createInstance(String appId, Context context) { return new QQAuth(); }

	public QQToken getQQToken() { return token; }
}
