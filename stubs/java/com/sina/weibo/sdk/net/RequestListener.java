// Stand-in for the Sina Weibo SDK's RequestListener: the JSON answer of an open-API call.
package com.sina.weibo.sdk.net;

public interface RequestListener {
	void onComplete(String response);
}
