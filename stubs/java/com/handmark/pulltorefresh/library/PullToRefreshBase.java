// Stand-in for Chris Banes' Android-PullToRefresh library (PullToRefreshBase): a pull past a threshold at
// the top/bottom of the refreshable view shows a loading row and calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/**
	 * This stub has only three modes; the library's Mode also offers PULL_FROM_END and
	 * MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, BOTH;
		boolean start() { return this != DISABLED; }
		boolean end() { return this == BOTH; }
	}

	public interface OnRefreshListener<V extends View> { void onRefresh(PullToRefreshBase<V> refreshView); }

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** The header and footer loading rows: [image, state text, last-updated label]. */
	public final class LoadingLayoutProxy {
		public void setLastUpdatedLabel(CharSequence label) { for (LinearLayout l : rows()) ((TextView) l.getChildAt(2)).setText(label); }
		public void setLoadingBg(int resId) { for (LinearLayout l : rows()) l.setBackgroundResource(resId); }
		public void setLoadingSrc(int resId) { for (LinearLayout l : rows()) ((ImageView) l.getChildAt(0)).setImageResource(resId); }
		private LinearLayout[] rows() { return new LinearLayout[] { header, footer }; }
	}

	private final T view;
	private final LinearLayout header, footer;
	private final LoadingLayoutProxy proxy = new LoadingLayoutProxy();
	private final int slop, threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float startY;
	private int pull; // 1 down from the top, -1 up from the bottom, 0 none

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = row(context);
		footer = row(context);
		view = createRefreshableView(context, attrs);
		view.setId(View.NO_ID);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	private static LinearLayout row(Context context) {
		LinearLayout l = new LinearLayout(context);
		l.setGravity(Gravity.CENTER);
		l.setPadding(0, 20, 0, 20);
		l.addView(new ImageView(context));
		l.addView(new TextView(context));
		l.addView(new TextView(context));
		l.setVisibility(GONE);
		return l;
	}

	/** Children given in XML go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) view).addView(child, index, params);
	}

	public final T getRefreshableView() { return view; }

	public final void setMode(Mode mode) { this.mode = mode; }

	public final void setOnRefreshListener(OnRefreshListener<T> l) { listener = l; listener2 = null; }

	public final void setOnRefreshListener(OnRefreshListener2<T> l) { listener2 = l; listener = null; }

	/**
	 * The setting is ignored in this stub, whereas in the library it turns pull-to-refresh on
	 * over-scroll on or off.
	 */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {}

	public final LoadingLayoutProxy getLoadingLayoutProxy() { return proxy; }

	public final boolean isHeaderShown() { return header.getVisibility() == VISIBLE; }

	/**
	 * Both rows are hidden at once here, where the library scrolls the header back out of view.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	private void refresh(int direction) {
		refreshing = true;
		show(direction, "正在刷新...");
		if (listener != null) listener.onRefresh(this);
		else if (listener2 != null && direction > 0) listener2.onPullDownToRefresh(this);
		else if (listener2 != null) listener2.onPullUpToRefresh(this);
	}

	private void show(int direction, String text) {
		LinearLayout l = direction > 0 ? header : footer;
		((TextView) l.getChildAt(1)).setText(text);
		l.setVisibility(VISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return track(e) && pull != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return track(e);
	}

	private boolean track(MotionEvent e) {
		if (mode == Mode.DISABLED || refreshing) return false;
		float dy = e.getY() - startY;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startY = e.getY();
			pull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pull == 0) pull = dy > slop && mode.start() && !view.canScrollVertically(-1) ? 1
					: dy < -slop && mode.end() && !view.canScrollVertically(1) ? -1 : 0;
			if (pull != 0) show(pull, Math.abs(dy) > threshold ? "松开刷新" : pull > 0 ? "下拉刷新" : "上拉加载更多");
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pull != 0 && dy * pull > threshold && e.getActionMasked() == MotionEvent.ACTION_UP) refresh(pull);
			else if (pull != 0) onRefreshComplete();
			pull = 0;
			break;
		}
		return true;
	}
}
