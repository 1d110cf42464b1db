package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Company tests' shared steps: the company page as a watch-list row opens it, scrolled to a row. */
public final class CompanyTestSupport {
	private CompanyTestSupport() {
	}

	static ActivityController<CompanyActivity> controller;

	/** CompanyActivity with the extras CompanyRowClickListener puts, scrolled through once so all four rows are built. */
	public static CompanyActivity open(String name, String secuCode) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("name", name).putExtra("secuCode", secuCode);
		controller = Robolectric.buildActivity(CompanyActivity.class, i).setup();
		CompanyActivity a = controller.get();
		idleUntil(() -> a.adapter != null, 10000);
		for (int k : new int[] { 1, 2, 3, 0 }) {
			scrollTo(a, k);
		}
		return a;
	}

	static void scrollTo(CompanyActivity a, int row) {
		((ListView) a.listView.getRefreshableView()).setSelection(row);
		ShadowLooper.idleMainLooper();
	}

	static int drawableRes(android.widget.ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}
}
