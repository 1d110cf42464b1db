/*
 * Pager adapter that serves the guide screen's fragments from the given list, one page per
 * element, in list order.
 */
package com.alvator.xxsy.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class GuidePagerAdapter extends FragmentPagerAdapter {
	/**
	 * The empty ArrayList is replaced by the constructor argument, so pages come from the caller's
	 * own list, not a copy.
	 */
	private List fragments = new ArrayList();
	final GuidePagerActivity activity;

	public GuidePagerAdapter(GuidePagerActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return (Fragment) fragments.get(arg0);
	}
}
