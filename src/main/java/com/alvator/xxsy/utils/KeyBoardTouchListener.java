/*
 * On any touch of the EditText, it replaces the system keyboard with the custom one and puts the
 * cursor at the end of the text.
 */
package com.alvator.xxsy.utils;

import android.view.MotionEvent;
import android.view.View;

/** 自定义键盘监听器 */
final class KeyBoardTouchListener implements View.OnTouchListener {

	final KeyBoardUtil keyBoardUtil;

	KeyBoardTouchListener(KeyBoardUtil keyboardutil) {
		super();
		keyBoardUtil = keyboardutil;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 屏蔽系统键盘，显示自定义键盘
		keyBoardUtil.disableSoftInput(keyBoardUtil.editText);
		keyBoardUtil.showKeyboard();
		keyBoardUtil.editText.setFocusable(true);
		keyBoardUtil.editText.setFocusableInTouchMode(true);
		keyBoardUtil.editText.setSelection(keyBoardUtil.editText.getText().length());
		// Puts back the input type KeyBoardUtil recorded in originalInputType.
		keyBoardUtil.editText.setInputType(keyBoardUtil.originalInputType);
		// Returning false lets the EditText go on handling the touch itself.
		return false;
	}
}
