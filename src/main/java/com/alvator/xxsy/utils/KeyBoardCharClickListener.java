/*
 * Handles a click on a letter key: it appends that key's current label to KeyBoardUtil.emptyText
 * and inserts the same label at the EditText cursor.
 */
package com.alvator.xxsy.utils;

import android.view.View;

final class KeyBoardCharClickListener implements View.OnClickListener {

	KeyBoardCharClickListener(KeyBoardUtil keyboardutil, int i) {
		super();
		keyBoardUtil = keyboardutil;
		index = i;
	}

	@Override
	public final void onClick(View view) {
		// The label is read at click time, so a case toggle applied to the key is reflected in the
		// inserted text.
		KeyBoardUtil.emptyText = (new StringBuilder(String.valueOf(KeyBoardUtil.emptyText)))
				.append(keyBoardUtil.letterKeys[index].getText().toString()).toString();
		KeyBoardUtil.insertAtCursor(keyBoardUtil, keyBoardUtil.editText, keyBoardUtil.letterKeys[index].getText().toString());
	}

	final KeyBoardUtil keyBoardUtil;
	private final int index;

}
