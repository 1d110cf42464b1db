/*
 * Intercepts the back key while the custom keyboard popup is showing, so that press closes the
 * popup instead of leaving the screen.
 */
package com.alvator.xxsy.utils;

import android.view.KeyEvent;
import android.view.View;

/** 键盘按键监听器 **/
final class KeyBoardKeyListener implements View.OnKeyListener {

	final KeyBoardUtil keyBoardUtil;

	KeyBoardKeyListener(KeyBoardUtil keyboardutil) {
		super();
		keyBoardUtil = keyboardutil;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// keyCode 4 is KeyEvent.KEYCODE_BACK. Only the ACTION_DOWN of that press is consumed; the
		// matching ACTION_UP returns false.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == 4 && KeyBoardUtil.popupWindow != null && KeyBoardUtil.popupWindow.isShowing()) {
			KeyBoardUtil.popupWindow.dismiss();
			// Tells the handler, with message 2, that the popup was closed this way.
			keyBoardUtil.handler.sendEmptyMessage(2);
			return true;
		} else {
			return false;
		}
	}

}
