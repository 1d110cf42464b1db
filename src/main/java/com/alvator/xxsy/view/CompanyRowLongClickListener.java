/*
 * On a long press of a row's cell area, stores the row's code in the owner's currPage and shows
 * the owner's popup centred horizontally just above the pressed view. The upload action later
 * sends that currPage.
 */
package com.alvator.xxsy.view;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import com.alvator.xxsy.R;

import java.util.List;

final class CompanyRowLongClickListener implements View.OnLongClickListener {

	private final int position;
	final CompanyListAdapter adapter;

	CompanyRowLongClickListener(CompanyListAdapter stockListAdapter, int position) {
		adapter = stockListAdapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {

		adapter.owner.currPage = (String) ((List) adapter.datas.get(position)).get(adapter.total - 3);

		int[] locations = new int[2];
		v.getLocationInWindow(locations);
		int popWidth = BitmapFactory.decodeResource(adapter.owner.activity.getResources(), R.drawable.popwin_bg).getWidth();
		int popHeigth = BitmapFactory.decodeResource(adapter.owner.activity.getResources(), R.drawable.popwin_bg).getHeight();

		// The x value centres the popup by the background drawable's width: screenWidth 1080 and
		// width 400 give 540 - 200 = 340. The y value is the view's window top minus the
		// drawable's height.
		adapter.owner.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, adapter.owner.activity.screenWidth / 2 - popWidth / 2, locations[1] - popHeigth);

		return false;
	}

}
