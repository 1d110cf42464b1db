package com.alvator.xxsy.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal list: lays out only the visible children of its adapter, left to right, recycling
 * those that scroll out; scrolled and flung through GestureListener.
 */
public class MyHorizontalListview extends AdapterView<ListAdapter> {

	ListAdapter mAdapter;
	int mLeftViewIndex = -1;
	private int mRightViewIndex;
	private int mCurrentX;
	int mNextX;
	private int mMaxX = Integer.MAX_VALUE;
	private int mDisplayOffset;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final LinkedList<View> mRemovedViewQueue = new LinkedList<View>();
	AdapterView.OnItemSelectedListener mOnItemSelected;
	View.OnLongClickListener mOnLongClicked;
	private boolean mDataChanged;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}
	};

	public MyHorizontalListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureListener(this));
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		mOnItemSelected = listener;
	}

	@Override
	public void setOnLongClickListener(View.OnLongClickListener listener) {
		mOnLongClicked = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) mAdapter.unregisterDataSetObserver(mDataObserver);
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mDataObserver);
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mCurrentX = mNextX = mDisplayOffset = 0;
		mMaxX = Integer.MAX_VALUE;
		removeAllViewsInLayout();
		requestLayout();
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) return;
		if (mDataChanged) {
			int oldX = mCurrentX;
			mLeftViewIndex = -1;
			mRightViewIndex = 0;
			mCurrentX = mDisplayOffset = 0;
			mMaxX = Integer.MAX_VALUE;
			removeAllViewsInLayout();
			mNextX = oldX;
			mDataChanged = false;
		}
		if (mScroller.computeScrollOffset()) mNextX = mScroller.getCurrX();
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}
		int dx = mCurrentX - mNextX;
		// drop the children scrolled out of view
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			mRemovedViewQueue.offer(child);
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
		// fill to the right, then to the left
		child = getChildAt(getChildCount() - 1);
		int edge = child == null ? 0 : child.getRight();
		while (edge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, -1);
			edge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) mMaxX = mCurrentX + edge - getWidth();
			if (mMaxX < 0) mMaxX = 0;
			mRightViewIndex++;
		}
		child = getChildAt(0);
		edge = child == null ? 0 : child.getLeft();
		while (edge + dx > 0 && mLeftViewIndex >= 0) {
			child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
			addAndMeasureChild(child, 0);
			edge -= child.getMeasuredWidth();
			mLeftViewIndex--;
			mDisplayOffset -= child.getMeasuredWidth();
		}
		// position them
		if (getChildCount() > 0) {
			mDisplayOffset += dx;
			int x = mDisplayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				child = getChildAt(i);
				child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
				x += child.getMeasuredWidth() + child.getPaddingRight();
			}
		}
		mCurrentX = mNextX;
		if (!mScroller.isFinished()) post(new LayoutRunnable(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev) | mGesture.onTouchEvent(ev);
	}

	protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	protected boolean onDown(MotionEvent e) {
		mScroller.forceFinished(true);
		return true;
	}
}
