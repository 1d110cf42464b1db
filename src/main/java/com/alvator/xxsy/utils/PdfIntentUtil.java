/*
 * Builds a VIEW intent for a local file typed application/pdf, so an installed viewer can open it.
 */
package com.alvator.xxsy.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class PdfIntentUtil {

	public static Intent createPdfIntent(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
		return intent;
	}
}
