/*
 * Two independent decoders. decodeFile subsamples a local image by powers of two, and loadBytes
 * fetches a network image and re-encodes it as a 120-px-wide JPEG, returning null on any failure.
 */
package com.alvator.xxsy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片解码
 */
public final class BitmapDecoder {

	/** 按不超过 800 像素的边长缩小解码本地图片 */
	public static Bitmap decodeFile(String path) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		int sample = 1;
		// Doubles the sample until the longer side fits within 800, for example 3000x2000 goes
		// 3000, 1500, 750, so the sample is 4.
		while (Math.max(opt.outWidth, opt.outHeight) / sample > 800) {
			sample *= 2;
		}
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opt);
	}

	/** 读取网络图片并压缩为小于32K的缩略图 */
	public static byte[] loadBytes(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(new FullSkipInputStream(in));
			in.close();
			if (bitmap == null) {
				return null;
			}
			// Keeps the aspect ratio at width 120 using integer division, for example 1000x750
			// gives height 90.
			Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
