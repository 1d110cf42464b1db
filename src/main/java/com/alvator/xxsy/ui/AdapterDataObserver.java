/*
 * Relays adapter data-set events to the owning LazyViewPager: a change and an invalidation both
 * end in the same call to its dataSetChanged().
 */
package com.alvator.xxsy.ui;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver
{
	final LazyViewPager pager;

	private AdapterDataObserver(LazyViewPager lazyViewPager)
	{
		super();
		pager = lazyViewPager;
	}

	AdapterDataObserver(LazyViewPager lazyViewPager, byte ignored)
	{
		this(lazyViewPager);
	}

	public final void onChanged()
	{
		pager.dataSetChanged();
	}

	public final void onInvalidated()
	{
		pager.dataSetChanged();
	}
}
