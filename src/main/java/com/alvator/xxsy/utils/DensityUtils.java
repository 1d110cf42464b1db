/*
 * Converts dp and sp to pixels from the display metrics, and decodes a raw resource into an
 * RGB_565 bitmap.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 单位换算及资源图片读取
 */
public final class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest, for example 3 dp at density 1.5 is
		// 4.5, which becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** 文字大小 sp 转为像素 */
	public static int toPixels(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}

	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}
}
