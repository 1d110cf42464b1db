/*
 * Auto-advancing image pager: startRolling attaches the listener and adapter once, then keeps a
 * single rollRunnable posted 4000 ms ahead on a RollHandler. Touch input pauses and resumes that
 * timer, tells the parent whether it may take the gesture, and reports a quick tap as a click on
 * the current index. setImageUrlList has to come before startRolling, since the adapter reads that
 * list.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

public class RollViewPager extends ViewPager {

	Context context;
	int currentIndex = 0;
	int unusedIndex = 0;
	/**
	 * Bound to the thread that creates the pager; every roll is scheduled and cancelled through
	 * it.
	 */
	Handler handler = new RollHandler(this);
	private RollAutoScrollTask rollRunnable;
	List imageUrls;
	List dataList;
	public RollPageIndexListener onPageClickListener;

	public RollViewPager(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.context = ctx;
		this.rollRunnable = new RollAutoScrollTask(this, (byte) 0);
	}

	public RollViewPager(Context ctx, List dataList,
			RollPageIndexListener onPageClickListener) {
		super(ctx);
		this.context = ctx;
		this.dataList = dataList;
		this.rollRunnable = new RollAutoScrollTask(this, (byte) 0);
		this.onPageClickListener = onPageClickListener;
	}

	private boolean started = false;

	/**
	 * Listener and adapter are attached only on the first call; every call replaces any pending
	 * roll with one 4000 ms later.
	 */
	public final void startRolling() {
		if (!this.started) {
			started = true;
			setOnPageChangeListener(new RollPageChangeListener(this, (byte) 0));
			setAdapter(new RollPagerAdapter(this));
		}
		this.handler.removeCallbacks(this.rollRunnable);
		this.handler.postDelayed(this.rollRunnable, 4000L);
	}

	/** Back to the first page; rolling starts again from there. */
	public final void reset() {
		handler.removeCallbacksAndMessages(null);
		currentIndex = 0;
		setCurrentItem(0);
		startRolling();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops pending rolls and messages so that none fire after the pager leaves the window.
		this.handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	private long lastTouchTime;
	private float downX;
	private float downY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Claims the gesture from the parent and stops auto-rolling until the finger lifts;
			// the down time and point are kept for the tap and direction checks below.
			getParent().requestDisallowInterceptTouchEvent(true);
			// 处理按下操作
			handler.removeCallbacksAndMessages(null);
			lastTouchTime = System.currentTimeMillis();
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// 处理抬起事件
			long now = System.currentTimeMillis();
			long diff = now - lastTouchTime;
			float upX = ev.getX();
			// A tap means under 500 ms and no horizontal movement at all: down and up at x 120.0
			// after 300 ms counts, but an up at 121.0 does not.
			if (diff < 500 && downX == upX && onPageClickListener != null) {
				// 是点击
				onPageClickListener.onPageIndexChanged(currentIndex);
			}
			startRolling();
			break;
		case MotionEvent.ACTION_MOVE:
			// 处理滑动
			float curX = ev.getX();
			float curY = ev.getY();
			float dx = Math.abs(curX - downX);
			float dy = Math.abs(curY - downY);
			// Compared against the down point: moving 30 px sideways and 10 px down counts as
			// horizontal, which pauses rolling.
			if (dx > dy) {
				// 左右滑动事件
				getParent().requestDisallowInterceptTouchEvent(true);
				handler.removeCallbacks(rollRunnable);
			} else {
				// 上下滑动事件
				getParent().requestDisallowInterceptTouchEvent(false);
				startRolling();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setImageUrlList(List list) {
		imageUrls = list;
	}

}
