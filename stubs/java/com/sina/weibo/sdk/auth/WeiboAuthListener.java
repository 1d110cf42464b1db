// Stand-in for the Sina Weibo SDK's WeiboAuthListener: the result of a sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
	void onComplete(Bundle values);
}
