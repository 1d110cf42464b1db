/*
 * Writes or clears values in a named SharedPreferences file. Every method saves with commit, which
 * writes synchronously before returning.
 */
package com.alvator.xxsy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置写入类
 * 
 */
@SuppressLint("WorldReadableFiles")
public final class PrefsWriter {

	public static void clearPrefs(Context context, String sharedPrefsFile) {
		// A null context is ignored here; the put methods have no such check.
		if (null != context) {
			SharedPreferences.Editor sharedPrefsEdit = context.getSharedPreferences(sharedPrefsFile,
					Context.MODE_APPEND).edit();
			// Removes every key in the file, not just one.
			sharedPrefsEdit.clear();
			sharedPrefsEdit.commit();
		}
	}

	@SuppressLint("WorldReadableFiles")
	public static final void putInt(Context context, String sharedPrefsFile, String key, int value) {
		SharedPreferences.Editor sharedPrefsEdit = context.getSharedPreferences(sharedPrefsFile,
				Context.MODE_PRIVATE).edit();
		sharedPrefsEdit.putInt(key, value);
		sharedPrefsEdit.commit();
	}

	@SuppressLint("WorldReadableFiles")
	public static final void putLong(Context context, String sharedPrefsFile, String key, Long value) {
		SharedPreferences.Editor sharedPrefsEdit = context.getSharedPreferences(sharedPrefsFile,
				Context.MODE_PRIVATE).edit();
		// The Long is unboxed here, so a null value throws NullPointerException.
		sharedPrefsEdit.putLong(key, value);
		sharedPrefsEdit.commit();
	}

	@SuppressLint("WorldReadableFiles")
	public static final void putString(Context context, String sharedPrefsFile, String key, String value) {
		SharedPreferences.Editor sharedPrefsEdit = context.getSharedPreferences(sharedPrefsFile,
				Context.MODE_PRIVATE).edit();
		sharedPrefsEdit.putString(key, value);
		sharedPrefsEdit.commit();
	}
}
