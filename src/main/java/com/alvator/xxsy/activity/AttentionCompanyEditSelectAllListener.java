/*
 * Handles the select-all box of the follow-list edit screen. Each tap rebuilds the adapter's two
 * delete lists from the box's new state, then redraws the list.
 */
package com.alvator.xxsy.activity;

import android.view.View;

/**
 * Ticks or clears every row for deletion.
 */
final class AttentionCompanyEditSelectAllListener implements View.OnClickListener {
	final AttentionCompanyEditActivity activity;

	AttentionCompanyEditSelectAllListener(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		boolean all = activity.selectAllBox.isChecked();
		activity.adapter.setCheckAll(all);
		// Both lists are emptied first, so ticking twice never holds a row twice and unticking
		// leaves them empty.
		activity.adapter.getDeletList().clear();
		activity.adapter.getdlLayoutObj().clear();
		for (int i = 0; all && i < activity.editList.size(); i++) {
			// The code list takes the text between the first and second '@' of each row string;
			// the layout list keeps the whole row object.
			activity.adapter.getDeletList().add(((String) activity.editList.get(i)).split("@")[1]);
			activity.adapter.getdlLayoutObj().add(activity.editList.get(i));
		}
		activity.adapter.notifyDataSetChanged();
	}
}
