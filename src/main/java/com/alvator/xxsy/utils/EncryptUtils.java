/*
 * Provides MD5 hex digests, DES encryption with a Base64-encoded result, and a hand-written Base64
 * codec. The encoder inserts a space every 60 characters, and the decoder skips such whitespace.
 */
package com.alvator.xxsy.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * md5加密,des加密,base64编码*
 */
public final class EncryptUtils {
	/**
	 * Standard Base64 alphabet; decodeChar maps each character back to its index here.
	 */
	private static final char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Des加密.
	 * 
	 * @param src
	 *            the src
	 * @param key
	 *            the key
	 * @return the string
	 */
	public static String encryptDes(String src, String key) {
		String enc = null;
		// Key and text are turned into bytes with the platform default charset, so results depend
		// on it.
		byte keyb[] = key.getBytes();
		byte src0[] = src.getBytes();
		try {
			// Round-trips the key through this class's Base64 encoder and decoder, which gives the
			// same bytes back.
			byte keyb0[] = decodeBase64ToBytes(encodeBase64(keyb));
			// DESKeySpec uses the first eight bytes and throws for a shorter key, which the catch
			// turns into a null return.
			DESKeySpec dks = new DESKeySpec(keyb0);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);
			// "DES" alone leaves the mode and padding to the security provider's defaults.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, securekey);
			src0 = cipher.doFinal(src0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		try {
			enc = encodeBase64(src0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enc;
	}

	/**
	 * Md5.
	 * 
	 * @param str
	 *            the str
	 * @param upperCase
	 *            whether to return the digest in upper case
	 * @return the string
	 */
	public static String md5Hex(String str, boolean upperCase) {
		MessageDigest mdInst = null;
		try {
			mdInst = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		byte buf[] = str.getBytes(Charset.forName("UTF-8"));

		byte buf0[] = mdInst.digest(buf);
		StringBuffer readHex = new StringBuffer();
		for (int i = 0; i < buf0.length; i++) {
			// Masks the signed byte to 0..255 and pads single digits, so -1 becomes "ff" and 10
			// becomes "0a", giving 32 characters in all.
			int v = buf0[i] & 0xff;
			if (v < 16) {
				readHex.append('0');
			}
			readHex.append(Integer.toHexString(v));
		}

		if (upperCase) {
			return readHex.toString().toUpperCase();
		} else {
			return readHex.toString();
		}
	}

	/**
	 * Encode base64.
	 * 
	 * @param data
	 *            the data
	 * @return the string
	 */
	public static String encodeBase64(byte data[]) {
		int start = 0;
		int len = data.length;
		StringBuffer buf = new StringBuffer((data.length * 3) / 2);
		// Whole three-byte groups run while i <= len - 3; for len 5 only the group at 0 runs,
		// leaving i at 3.
		int end = len - 3;
		int i = start;
		for (int n = 0; i <= end;) {
			int d = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
			buf.append(ALPHABET[(d >> 18) & 0x3f]);
			buf.append(ALPHABET[(d >> 12) & 0x3f]);
			buf.append(ALPHABET[(d >> 6) & 0x3f]);
			buf.append(ALPHABET[d & 0x3f]);
			i += 3;
			// a space after every 15 groups of four characters
			if (n++ >= 14) {
				n = 0;
				buf.append(" ");
			}
		}

		// Two bytes left (as with len 5, i 3) give three characters and one '='; one byte left
		// gives two characters and "=="; none left adds nothing.
		if (i == start + len - 2) {
			int d = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
			buf.append(ALPHABET[(d >> 18) & 0x3f]);
			buf.append(ALPHABET[(d >> 12) & 0x3f]);
			buf.append(ALPHABET[(d >> 6) & 0x3f]);
			buf.append("=");
		} else if (i == start + len - 1) {
			int d = (data[i] & 0xff) << 16;
			buf.append(ALPHABET[(d >> 18) & 0x3f]);
			buf.append(ALPHABET[(d >> 12) & 0x3f]);
			buf.append("==");
		}
		return buf.toString();
	}

	/**
	 * Gets the indice.
	 * 
	 * @param c
	 *            the c
	 * @return the indice
	 */
	private static int decodeChar(char c) {
		int v;
		if (c >= 'A' && c <= 'Z') {
			v = c - 65;
		} else if (c >= 'a' && c <= 'z') {
			v = 26 + (c - 97);
		} else if (c >= '0' && c <= '9') {
			v = 52 + (c - 48);
		} else {
			switch (c) {
			case 43: // '+'
				v = 62;
				break;

			case 47: // '/'
				v = 63;
				break;

			case 61: // '='
				// Padding decodes as zero so a padded quad can still be summed; the caller stops
				// before writing the bytes it stands for.
				v = 0;
				break;

			default:
				// Any character outside the alphabet and '=' aborts decoding with a
				// RuntimeException.
				throw new RuntimeException((new StringBuilder("unexpected code: ")).append(c).toString());

			}
		}
		return v;
	}

	/**
	 * Decode base64 to stream.
	 * 
	 * @param data
	 *            the data
	 * @param out
	 *            the out
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private static void decodeBase64ToStream(String data, OutputStream out) throws IOException {
		int len = data.length();
		int i = 0;
		do {
			// Skips every char at or below a space, which covers the separators encodeBase64
			// inserts.
			for (; i < len && data.charAt(i) <= ' '; i++)
				;
			if (i == len)
				break;
			// Reads four characters from i, so the input must hold whole quads once whitespace is
			// removed.
			int v = (decodeChar(data.charAt(i)) << 18) + (decodeChar(data.charAt(i + 1)) << 12) + (decodeChar(data.charAt(i + 2)) << 6) + decodeChar(data.charAt(i + 3));
			out.write((v >> 16) & 0xff);
			// A '=' in the third place means one data byte, and in the fourth place two; either
			// one ends decoding, so nothing after padding is read.
			if (data.charAt(i + 2) == '=')
				break;
			out.write((v >> 8) & 0xff);
			if (data.charAt(i + 3) == '=')
				break;
			out.write(v & 0xff);
			i += 4;
		} while (true);
	}

	/**
	 * Decode base64 to bytes.
	 * 
	 * @param data
	 *            the data
	 * @return the byte[]
	 */
	private static byte[] decodeBase64ToBytes(String data) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			decodeBase64ToStream(data, output);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte buf[] = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			System.err.println((new StringBuilder("Error while decoding BASE64: ")).append(e.toString()).toString());
		}
		return buf;

	}

	/**
	 * Decode base64.
	 * 
	 * @param data
	 *            the data
	 * @return the string
	 */
	public static String decodeBase64(String data) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			decodeBase64ToStream(data, output);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte buffer[] = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			System.err.println((new StringBuilder("Error while decoding BASE64: ")).append(e.toString()).toString());
		}
		// Decoded bytes become text with the platform default charset.
		return new String(buffer);
	}
}
