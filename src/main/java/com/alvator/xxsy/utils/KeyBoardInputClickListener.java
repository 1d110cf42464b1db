/*
 * Inserts the label of the number key at the given index at the EditText cursor. Unlike the letter
 * key listener, it leaves KeyBoardUtil.emptyText untouched.
 */
package com.alvator.xxsy.utils;

import android.view.View;

/**
 * 自定义键盘
 */
final class KeyBoardInputClickListener implements View.OnClickListener {

	KeyBoardInputClickListener(KeyBoardUtil keyboardutil, int index) {
		super();
		this.keyBoardUtil = keyboardutil;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		// Reads the key's label at click time, so it follows whatever text the key currently
		// shows.
		KeyBoardUtil.insertAtCursor(keyBoardUtil, keyBoardUtil.editText, keyBoardUtil.numberKeys[index].getText().toString());
	}

	final KeyBoardUtil keyBoardUtil;
	private final int index;

}
