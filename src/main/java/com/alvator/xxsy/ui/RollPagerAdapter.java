/*
 * Pager adapter that gives a RollViewPager one page per entry of its imageUrls list; each page is
 * an inflated roller_pager layout whose image view ImageLoaderHelper fills from that URL.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ImageLoaderHelper;

public class RollPagerAdapter extends PagerAdapter {

	final RollViewPager pager;

	public RollPagerAdapter(RollViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// imageUrls must be set through setImageUrlList before the pager asks for the count, or
		// this throws NullPointerException.
		return pager.imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(pager.context, R.layout.roller_pager, null);
		ImageView imgView = (ImageView) view.findViewById(R.id.roller_pager_img);
		Context context = pager.context;
		ImageLoaderHelper.displayImage(imgView, (String) pager.imageUrls.get(position));

		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check matches
		// them.
		return view == object;
	}

}
