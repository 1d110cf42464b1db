package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.AttentionCompanyEditActivity;

import java.util.ArrayList;

/**
 * Opens the attention edit screen with the current editList.
 */
final class EditAttentionListListener implements View.OnClickListener {

	final HomeView owner;

	EditAttentionListListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent(owner.activity, AttentionCompanyEditActivity.class);
		// The cast requires owner.tabNames to be an ArrayList. Any other List type throws
		// ClassCastException.
		intent.putStringArrayListExtra("editList", (ArrayList<String>) owner.tabNames);
		// Request code 100 is shared with search and company detail, so results cannot be told
		// apart by code alone.
		owner.activity.startActivityForResult(intent, 100);

	}

}
