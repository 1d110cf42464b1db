// Stand-in for Android-PullToRefresh's PullToRefreshListView: a ListView inside PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) { return new ListView(context, attrs); }

	public void setAdapter(ListAdapter adapter) { getRefreshableView().setAdapter(adapter); }

	/**
	 * Sets l directly on the ListView, while the library keeps l and forwards scroll events to it
	 * from its own listener.
	 */
	public final void setOnScrollListener(AbsListView.OnScrollListener l) { getRefreshableView().setOnScrollListener(l); }
}
