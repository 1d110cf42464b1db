package com.alvator.xxsy.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on the row toggles its delete checkbox.
 */
final class CheckBoxClickListener implements View.OnClickListener {
	private final CheckBox checkBox;

	CheckBoxClickListener(DragListAdapter adapter, CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View view) {
		checkBox.setChecked(!checkBox.isChecked());
	}
}
