/*
 * Serves the activity's fixed list of page root views to the pager, adding and removing them by
 * position; each page's key object is the view itself, so isViewFromObject compares by identity.
 */
package com.alvator.xxsy.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.alvator.xxsy.ui.MyViewPager;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

	final MainActivity mainActivity;
	private List pageViews;

	public MainPagerAdapter(MainActivity mainActivity, List pageViews) {
		super();
		this.mainActivity = mainActivity;
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((MyViewPager) view).removeView((View) pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((MyViewPager) view).addView((View) pageViews.get(position), 0);
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
