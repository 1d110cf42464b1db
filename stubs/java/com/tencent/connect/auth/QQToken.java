// Stand-in for the QQ open SDK's QQToken: the app id a share goes out under.
package com.tencent.connect.auth;

public class QQToken {
	final String appId;

	QQToken(String appId) { this.appId = appId; }
}
