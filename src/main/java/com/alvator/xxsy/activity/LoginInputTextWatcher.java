/*
 * Shows the clear-input icon only while the watched text is non-empty; onTextChanged is the one
 * callback that does anything.
 */
package com.alvator.xxsy.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class LoginInputTextWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginInputTextWatcher(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// The charsequence is the whole new text, so deleting the last character hides clearImage
		// and typing any character shows it again.
		if (StringUtils.isEmpty(charsequence.toString())) {
			activity.clearImage.setVisibility(View.GONE);
		} else {
			activity.clearImage.setVisibility(View.VISIBLE);
		}
	}

}
