/*
 * Shows or hides the custom keyboard as the EditText gains or loses focus.
 */
package com.alvator.xxsy.utils;

import android.view.View;

final class KeyBoardFocusListener implements View.OnFocusChangeListener {
	final KeyBoardUtil keyBoardUtil;

	KeyBoardFocusListener(KeyBoardUtil keyboardutil) {
		super();
		keyBoardUtil = keyboardutil;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The system soft input is disabled on every focus change, before either branch, so it
		// cannot open alongside the custom pad.
		keyBoardUtil.disableSoftInput(keyBoardUtil.editText);
		if (hasFocus) {
			keyBoardUtil.showKeyboard();
		} else {
			keyBoardUtil.dismissKeyboard();
		}
	}
}
