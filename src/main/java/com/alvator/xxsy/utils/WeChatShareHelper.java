/*
 * Holds a WeChat IWXAPI handle created from the activity's application context and registered by
 * the constructor, plus static helpers that build timestamp-suffixed strings and compress a Bitmap
 * to PNG bytes.
 */
package com.alvator.xxsy.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.alvator.xxsy.activity.BaseActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi")
public final class WeChatShareHelper {
	public BaseActivity activity;
	public IWXAPI api;

	public WeChatShareHelper(BaseActivity activity) {
		this.activity = activity;
		this.api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
		this.api.registerApp("YOUR_WECHAT_APP_ID");
	}

	public static String appendTimestamp(String prefix) {
		String result;
		// A null prefix yields only the current millisecond count; otherwise the count follows the
		// prefix directly, so prefix img gives img followed by the digits.
		if(prefix == null) {
			result = String.valueOf(System.currentTimeMillis());
		}
		else {
			result = new StringBuilder(String.valueOf(prefix)).append(System.currentTimeMillis()).toString();
		}

		return result;
	}

	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so Bitmap.compress ignores the quality value 20, and the bytes match
		// those from toPngBytesRecycling.
		bitmap.compress(Bitmap.CompressFormat.PNG, 20, stream);
		byte[] bytes = stream.toByteArray();
		try {
			stream.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}

	public static byte[] toPngBytesRecycling(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		// Recycling comes after compress, so the pixels are already in the stream; when recycle is
		// true, the caller must not use the bitmap again.
		if(recycle) {
			bitmap.recycle();
		}

		byte[] bytes = stream.toByteArray();
		try {
			stream.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}
}
