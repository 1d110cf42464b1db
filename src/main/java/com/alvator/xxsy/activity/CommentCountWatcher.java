package com.alvator.xxsy.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentCountWatcher implements TextWatcher {
	
	private final NewsDetailActivity activity;
	
	CommentCountWatcher(NewsDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null) {
			// Remaining characters out of the 200 allowed
			activity.pageIndex = 200 - s.length();
			// The UI update goes through handler message 1. E.g. 37 characters typed gives 163.
			activity.handler.sendEmptyMessage(1);
		}
	}
	
}
