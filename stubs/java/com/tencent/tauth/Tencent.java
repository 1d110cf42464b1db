// Stand-in for the QQ open SDK's Tencent entry point (created by the app, otherwise unused).
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) { return new Tencent(); }
}
