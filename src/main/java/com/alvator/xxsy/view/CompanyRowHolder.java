/*
 * Holds one row's views, looked up once during inflation; the adapter stores it as the row view's
 * tag.
 */
package com.alvator.xxsy.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CompanyRowHolder {

	final HomeView owner;

	TextView valueText;
	TextView titleText;

	RelativeLayout rowLayout;
	LinearLayout cellContainer;

	CompanyRowHolder(HomeView homeView) {
		owner = homeView;
	}
}
