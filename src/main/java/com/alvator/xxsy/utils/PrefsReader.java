/*
 * Reads single values from a named private SharedPreferences file, returning -1 for a missing int
 * and the literal text "NULL" for a missing string.
 */
package com.alvator.xxsy.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/*
 * 偏好读取类
 */
public final class PrefsReader {

    @SuppressLint("WorldReadableFiles")
    public static final int getInt2(Context context, String sharedPrefsFile, String key) {
        return context.getSharedPreferences(sharedPrefsFile, Context.MODE_PRIVATE).getInt(key, -1);
    }

    @SuppressLint("WorldReadableFiles")
    public static final String getString2(Context context, String sharedPrefsFile, String key) {
        // The default is the four-letter text "NULL", which callers such as the login code receive
        // as a username when nothing is stored.
        return context.getSharedPreferences(sharedPrefsFile, Context.MODE_PRIVATE).getString(key, "NULL");
    }
}
