package com.alvator.xxsy.activity;

import android.view.View;

/**
 * Saves the list order at the server: the codes in their new order, joined by ",".
 */
final class AttentionCompanyEditSaveListener implements View.OnClickListener {
	final AttentionCompanyEditActivity activity;

	AttentionCompanyEditSaveListener(AttentionCompanyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		StringBuilder codes = new StringBuilder();
		for (int i = 0; activity.editList != null && i < activity.editList.size(); i++) {
			codes.append(i == 0 ? "" : ",").append(((String) activity.editList.get(i)).split("@")[1]);
		}
		AttentionCompanyEditActivity.requestAttentionEdit(activity, codes.toString());
	}
}
