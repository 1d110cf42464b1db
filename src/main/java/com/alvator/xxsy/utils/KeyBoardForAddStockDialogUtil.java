/*
 * Click listener whose onClick does nothing, holding an empty static string.
 */
package com.alvator.xxsy.utils;

import android.view.View;

public class KeyBoardForAddStockDialogUtil implements View.OnClickListener {

    private static String emptyText = "";

	@Override
	public void onClick(final View view) {

	}
}
