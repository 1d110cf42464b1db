package com.alvator.xxsy.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 
 * gzip解压
 * 
 * */
public final class GzipUtils {

	/**
	 * Gzip.解压
	 * 
	 * @param primStr
	 *            the prim str
	 * @return the string
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String gunzip(String primStr) throws IOException {
		if (primStr == null || primStr.length() <= 0) {
			return primStr;
		}
		String s = primStr;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(primStr.getBytes("ISO-8859-1"));
		GZIPInputStream gunzip = new GZIPInputStream(in);
		byte buffer[] = new byte[256];
		for (int n = 0; (n = gunzip.read(buffer)) >= 0;) {
			o.write(buffer, 0, n);
		}

		s = o.toString("GBK");
		return s;
	}
}
