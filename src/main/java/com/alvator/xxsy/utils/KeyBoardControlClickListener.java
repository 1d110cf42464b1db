/*
 * Handles clicks on the letter pad's control keys, with index choosing among case toggle,
 * backspace, switching to the number pad, done and space.
 */
package com.alvator.xxsy.utils;

import android.view.View;

/** 自定义键盘控制事件监听 **/
final class KeyBoardControlClickListener implements View.OnClickListener {
	final KeyBoardUtil keyBoardUtil;
	private final int index;

	KeyBoardControlClickListener(KeyBoardUtil keyboardutil, int index) {
		super();
		this.keyBoardUtil = keyboardutil;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		switch (index) {
		case 0:
			KeyBoardUtil.toggleLetterCase(keyBoardUtil);
			break;

		case 1: // '\001'
			// Guards the trim so an empty mirror string is not cut below length zero.
			if (!"".equals(KeyBoardUtil.emptyText)) {
				KeyBoardUtil.emptyText = KeyBoardUtil.emptyText.substring(0, -1 + KeyBoardUtil.emptyText.length());
			}
			KeyBoardUtil.deleteBeforeCursor(keyBoardUtil.editText);
			break;

		case 2: // '\002'
			keyBoardUtil.letterPad.setVisibility(View.GONE);
			keyBoardUtil.numberPad.setVisibility(View.VISIBLE);
			break;

		// Closes the keyboard first. Message 0 is sent to the handler only when the field holds
		// text, as judged by StringUtils.isEmpty.
		case 3: // '\003'
			keyBoardUtil.dismissKeyboard();
			if (!StringUtils.isEmpty(keyBoardUtil.editText.getText().toString()))
				keyBoardUtil.handler.sendEmptyMessage(0);
			break;

		case 4: // '\004'
			// A space goes only into the EditText; emptyText is not extended here.
			KeyBoardUtil.insertAtCursor(keyBoardUtil, keyBoardUtil.editText, " ");
			break;
		default:
			break;
		}
	}
}
