/*
 * Runs a four-page introduction in a ViewPager and then moves on to LoginActivity. The page-change
 * listener records the selected page in pageIndex and the scroll state in scrollState. The touch
 * listener reads both: when a finger lifts while the pager is idle on the last page, it starts
 * LoginActivity and finishes this screen.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.alvator.xxsy.R;
import com.alvator.xxsy.view.guide.Fragment1;
import com.alvator.xxsy.view.guide.Fragment2;
import com.alvator.xxsy.view.guide.Fragment3;
import com.alvator.xxsy.view.guide.Fragment4;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerActivity extends FragmentActivity {

	private ViewPager pager;
	private PagerAdapter pagerAdapter;
	private Fragment1 fragment1;
	private Fragment2 fragment2;
	private Fragment3 fragment3;
	private Fragment4 fragment4;
	/**
	 * Order here is the page order, and the last entry is the page whose tap leads to login.
	 */
	List<Fragment> pages = new ArrayList<Fragment>();
	
	int scrollState;
	/**
	 * Starts at 0, the first page; onPageSelected updates it on each page change.
	 */
	int pageIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_pager);
		pager = (ViewPager) findViewById(R.id.guide_viewpager);
		pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		fragment1 = new Fragment1();
		fragment2 = new Fragment2();
		fragment3 = new Fragment3();
		fragment4 = new Fragment4();
		pages.add(fragment1);
		pages.add(fragment2);
		pages.add(fragment3);
		pages.add(fragment4);
		pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager(), pages);
		pager.setAdapter(pagerAdapter);
		
		pager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The touch listener runs before the pager handles the event, so at the lift that
				// ends a drag scrollState is still dragging. Only a tap, or a lift while idle on
				// index 3 of the four pages, proceeds.
				if (event.getAction() == MotionEvent.ACTION_UP
						&& scrollState == ViewPager.SCROLL_STATE_IDLE
						 && pageIndex == pages.size() - 1) {
					 startActivity(new Intent(GuidePagerActivity.this, LoginActivity.class));
		             finish();
				}
				// Returning false lets the pager still handle every touch, so swiping keeps
				// working.
				return false;
			}
		});
		
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				pageIndex = index;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				scrollState = state;
			}
		});
	}
}
