/*
 * Handles clicks on the number pad's action keys, where index picks the action. It keeps
 * KeyBoardUtil's static emptyText in step with the EditText, and can switch to the letter pad or
 * close the keyboard.
 */
package com.alvator.xxsy.utils;

import android.view.View;

final class KeyBoardActionClickListener implements View.OnClickListener {
	final KeyBoardUtil keyBoardUtil;
	private final int index;

	KeyBoardActionClickListener(KeyBoardUtil keyboardutil, int index) {
		super();
		this.keyBoardUtil = keyboardutil;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		switch (index) {
		case 0:
			// Trims the last character of the mirror text only when it is non-empty, since
			// substring(0, -1) would throw on "".
			if (!"".equals(KeyBoardUtil.emptyText)) {
				KeyBoardUtil.emptyText = KeyBoardUtil.emptyText.substring(0, -1 + KeyBoardUtil.emptyText.length());
			}
			KeyBoardUtil.deleteBeforeCursor(keyBoardUtil.editText);
			break;

		case 1: // '\001'
			KeyBoardUtil.emptyText = "";
			// Clears both the mirror text and the field, so the two stay equal.
			keyBoardUtil.editText.setText("");
			break;

		case 2: // '\002'
			keyBoardUtil.dismissKeyboard();
			break;

		case 3: // '\003'
			// Hides the number pad before showing the letter pad, so only one pad is visible.
			keyBoardUtil.numberPad.setVisibility(View.GONE);
			keyBoardUtil.letterPad.setVisibility(View.VISIBLE);
			break;

		case 4: // '\004'
			keyBoardUtil.dismissKeyboard();
			break;
		default:
			break;
		}
	}
}
