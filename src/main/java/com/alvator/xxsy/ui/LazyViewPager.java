/*
 * Pages views from a `PagerAdapter` while holding at most one page. `setCurrentItem` changes
 * `mCurItem`, and `populate()` then destroys any other held page and instantiates the current one.
 * The view scrolls to `mCurItem` times its width, where `onLayout` places that page. Adapter
 * changes reach `dataSetChanged` through `AdapterDataObserver`. State saved before an adapter
 * exists is kept and applied in `setAdapter`.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A ViewPager that holds only the current page: a page is instantiated when it becomes current
 * and destroyed when another does, so nothing is preloaded off screen. Pages turn only through
 * setCurrentItem (the main screen's tabs); drags stay with the page's own views.
 */
public class LazyViewPager extends ViewGroup {

	private static final PositionComparator COMPARATOR = new PositionComparator();
	/**
	 * Holds the held pages' position and adapter key, kept sorted by position.
	 */
	private final ArrayList<ItemInfo> mItems = new ArrayList<ItemInfo>();
	private PagerAdapter mAdapter;
	private AdapterDataObserver mObserver;
	/**
	 * Index of the shown page; every path that sets it clamps it to 0..count-1.
	 */
	int mCurItem;
	/**
	 * Called only when the index actually changes, not on repeat selection.
	 */
	OnIndexChangedListener listener;
	/**
	 * -1 means no saved position is waiting for an adapter.
	 */
	private int mRestoredCurItem = -1;
	private Parcelable mRestoredAdapterState;
	private ClassLoader mRestoredClassLoader;
	/**
	 * Animates smooth page turns; `computeScroll` steps it frame by frame.
	 */
	private final Scroller mScroller;

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context, new EaseOutInterpolator());
	}

	/** r7's PagerAdapter keeps (un)registerDataSetObserver package-private. */
	private void observe(String name) {
		try {
			Method m = PagerAdapter.class.getDeclaredMethod(name, DataSetObserver.class);
			m.setAccessible(true);
			// Any reflection failure is rethrown unchecked, so a missing method fails loudly
			// instead of leaving the adapter unobserved.
			m.invoke(mAdapter, mObserver);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setAdapter(PagerAdapter adapter) {
		if (mAdapter != null) {
			// The old adapter is unhooked and its held page destroyed before the new adapter is
			// used, and the scroll returns to the first page.
			observe("unregisterDataSetObserver");
			for (ItemInfo ii : mItems) mAdapter.destroyItem(this, ii.position, ii.data);
			mItems.clear();
			removeAllViews();
			mCurItem = 0;
			scrollTo(0, 0);
		}
		mAdapter = adapter;
		if (mAdapter == null) return;
		// The observer is created once and reused across adapters.
		if (mObserver == null) mObserver = new AdapterDataObserver(this, (byte) 0);
		observe("registerDataSetObserver");
		// Saved state that arrived before any adapter is applied now, then marked used with -1.
		if (mRestoredCurItem >= 0) {
			mAdapter.restoreState(mRestoredAdapterState, mRestoredClassLoader);
			setCurrentItem(mRestoredCurItem, false);
			mRestoredCurItem = -1;
		} else {
			populate();
		}
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		if (mAdapter == null || mAdapter.getCount() <= 0) return;
		// Clamps into range: with 4 pages, 7 becomes 3 and -2 becomes 0.
		item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
		boolean changed = mCurItem != item;
		mCurItem = item;
		populate();
		int x = item * getWidth();
		// Smooth turns run 400 ms from the current scroll. Without a width yet, it jumps straight
		// to the position, and `onSizeChanged` fixes the offset once the size is known.
		if (smoothScroll && getWidth() > 0) {
			mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 400);
			invalidate();
		} else {
			mScroller.abortAnimation();
			scrollTo(x, 0);
		}
		if (changed && listener != null) listener.onIndexChanged(item);
	}

	/** Keeps only the current page, re-adding it when its view was removed. */
	void populate() {
		if (mAdapter == null) return;
		// `startUpdate` and `finishUpdate` bracket every add and destroy, as `PagerAdapter`
		// expects.
		mAdapter.startUpdate(this);
		ItemInfo cur = null;
		for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext();) {
			ItemInfo ii = it.next();
			// A page is kept only if it is the current one and its view is still a child here;
			// anything else is destroyed.
			if (ii.position == mCurItem && childFor(ii) != null) {
				cur = ii;
			} else {
				it.remove();
				mAdapter.destroyItem(this, ii.position, ii.data);
			}
		}
		// The bound check leaves nothing held when the adapter is empty (`mCurItem` 0, count 0).
		if (cur == null && mCurItem < mAdapter.getCount()) {
			cur = new ItemInfo();
			cur.position = mCurItem;
			cur.data = mAdapter.instantiateItem(this, mCurItem);
			mItems.add(cur);
		}
		// Tells the adapter which object is now primary.
		if (cur != null) mAdapter.setPrimaryItem(this, mCurItem, cur.data);
		mAdapter.finishUpdate(this);
	}

	private View childFor(ItemInfo ii) {
		for (int i = 0; i < getChildCount(); i++) {
			// Linear scan matched through the adapter's `isViewFromObject`; with one page held,
			// this stays short.
			if (mAdapter.isViewFromObject(getChildAt(i), ii.data)) return getChildAt(i);
		}
		return null;
	}

	/** Re-reads the positions of the held pages after the adapter's data changed. */
	void dataSetChanged() {
		for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext();) {
			ItemInfo ii = it.next();
			int pos = mAdapter.getItemPosition(ii.data);
			// `POSITION_NONE` drops the page. A moved page takes its new index, and the current
			// index follows it when it was the current page.
			if (pos == PagerAdapter.POSITION_NONE) {
				it.remove();
				mAdapter.destroyItem(this, ii.position, ii.data);
			} else if (pos != PagerAdapter.POSITION_UNCHANGED) {
				if (ii.position == mCurItem) mCurItem = pos;
				ii.position = pos;
			}
		}
		Collections.sort(mItems, COMPARATOR);
		// Re-clamps after removals; count 0 gives `min(cur, -1)`, then max 0, so 0.
		mCurItem = Math.max(0, Math.min(mCurItem, mAdapter.getCount() - 1));
		populate();
		scrollTo(mCurItem * getWidth(), 0);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Pager size comes from the parent's spec, with no content-based measuring.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		// Each child gets exactly the padded inner size, so every page fills the pager.
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mScroller.abortAnimation();
		// Keeps the current page aligned after a resize: page 2 at width 720 scrolls to 1440.
		scrollTo(mCurItem * w, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (ItemInfo ii : mItems) {
			View child = childFor(ii);
			if (child == null) continue;
			// Page i sits at i widths plus left padding, matching the `mCurItem * width` scroll
			// used everywhere.
			int left = ii.position * (r - l) + getPaddingLeft();
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
	}

	@Override
	public void computeScroll() {
		// Continues a smooth turn, redrawing until the scroller reports it is done.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			invalidate();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		LazyViewPagerSavedState ss = new LazyViewPagerSavedState(super.onSaveInstanceState());
		ss.position = mCurItem;
		// The adapter's own state is saved only when an adapter is set.
		if (mAdapter != null) ss.adapterState = mAdapter.saveState();
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State not written by this class goes to the superclass unchanged.
		if (!(state instanceof LazyViewPagerSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		LazyViewPagerSavedState ss = (LazyViewPagerSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// With an adapter present, state and page apply at once; otherwise they wait for
		// `setAdapter`.
		if (mAdapter != null) {
			mAdapter.restoreState(ss.adapterState, ss.loader);
			setCurrentItem(ss.position, false);
		} else {
			mRestoredCurItem = ss.position;
			mRestoredAdapterState = ss.adapterState;
			mRestoredClassLoader = ss.loader;
		}
	}
}
