/*
 * Opens the company screen for one list row. On click it reads the row's name from oneDatas and
 * its code from column total-3, then starts CompanyActivity for result with request code 100,
 * passing both as extras.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

import java.util.List;

final class CompanyRowClickListener implements View.OnClickListener {

	private final int position;
	final CompanyListAdapter adapter;

	CompanyRowClickListener(CompanyListAdapter hqzbAdapter, int position) {
		adapter = hqzbAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		String name = (String) adapter.oneDatas.get(position);
		// Lists are read at click time, so after setDatas the position resolves against the new
		// lists.
		String secuCode = (String) ((List) adapter.datas.get(position)).get(adapter.total - 3);
		ActivityNavigator.startActivityWithExtrasForResult(adapter.owner.activity, new Intent(adapter.owner.activity, CompanyActivity.class), new String[] { "name", "secuCode" },
				new String[] { name, secuCode }, 100);
		adapter.owner.activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_hold);

	}

}
