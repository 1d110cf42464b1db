// Stand-in for the QQ open SDK's QQShare: acts as the installed QQ app, reporting each share as done
// (onComplete with {"ret":0}) on the main thread; nothing leaves the machine.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import java.util.Collections;

import org.json.JSONObject;

public class QQShare {
	public QQShare(Context context, QQToken token) {}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0))));
	}
}
