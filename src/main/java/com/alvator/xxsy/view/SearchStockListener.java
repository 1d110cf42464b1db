/*
 * Opens the stock search screen for result with request code 100. Opening a company and editing
 * the attention list use the same code.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.activity.SearchStockActivity;

final class SearchStockListener implements View.OnClickListener {

	final HomeView owner;

	SearchStockListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner.activity, SearchStockActivity.class);
		owner.activity.startActivityForResult(intent, 100);

	}

}
