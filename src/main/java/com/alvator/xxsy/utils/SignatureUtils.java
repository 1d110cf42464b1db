/*
 * Computes a fingerprint of the app's own signing certificates: the char-string form of every
 * signature from PackageManager is concatenated and hashed with EncryptUtils.md5Hex. If the
 * package lookup fails, an empty string is returned.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureUtils {
	public static String getAppSignature(Context context) {
        PackageInfo packageInfo;
        PackageManager manager = context.getPackageManager();
        StringBuilder builder = new StringBuilder();
        String result = "";

        try {
            // GET_SIGNATURES is the flag that fills packageInfo.signatures; without it the array
            // is not populated.
            packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature item : signatures) {
                builder.append(item.toCharsString());
            }

            String signature = builder.toString();
            String signatureLog = "signature = " + EncryptUtils.md5Hex(signature, true);

            result = EncryptUtils.md5Hex(signature, true);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
	}
}
