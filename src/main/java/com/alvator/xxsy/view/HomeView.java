/*
 * Builds and holds the home quote screen. The constructor inflates nav_home_container, sizes the
 * header, banner and table cells from the activity's screen size, and attaches the click, touch
 * and pull-to-refresh listeners. It also creates a HomeHandler and a TradingTimer given that
 * handler. loadData starts a full fetch handled by HomeDataCallback, which fills the banner and
 * table. startAutoRefresh arms the timer, and HomeHandler answers message 999 with a request whose
 * result ChartDataCallback writes into the existing cells. The package-private fields are the
 * state those callbacks read and write, while scrollViews and activeScroll keep horizontal scroll
 * views moving together.
 */
package com.alvator.xxsy.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.ui.MyHorizontalScrollView;
import com.alvator.xxsy.ui.RollViewPager;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.TradingTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 股市行情
 */
public final class HomeView {
	/**
	 * The scroll view that scrollAllTo leaves alone, so only the others follow it.
	 */
	public HorizontalScrollView activeScroll;

	public View rootView;

	public boolean refreshEnabled = true;

	public RollViewPager bannerPager;

	PullToRefreshScrollView refreshScroll;

	/**
	 * Horizontal scroll views kept in step: the title scroll view is added first, and
	 * addScrollView inserts others at a chosen index.
	 */
	protected List scrollViews = new ArrayList();

	BaseActivity activity;

	LayoutInflater inflater;

	/**
	 * Null until the first table is built, which ChartDataCallback checks; it is replaced on every
	 * full load.
	 */
	CompanyListAdapter chartAdapter;

	RelativeLayout emptyLayout;

	RelativeLayout tableLayout;

	LinearLayout bannerLayout;

	LinearLayout dotLayout;

	TextView cornerTitle;

	LinearLayout headerRow;

	ListView listView;
	
	FrameLayout bannerContainer;
	
	LinearLayout.LayoutParams cellParams;

	TextView chartTitle;

	PopupWindow popupWindow;

	RelativeLayout errorLayout;

	/**
	 * One "name@value" string per company row from the last load; it is cleared by loadData and by
	 * loads without charts.
	 */
	List tabNames;

	/**
	 * The full cell names of each company row, in the same order as tabNames.
	 */
	List tabData;

	List dotViews;

	/**
	 * Created last in the constructor; the null checks in this class and the callbacks guard every
	 * use of it.
	 */
	TradingTimer refreshTimer;

	int pageIndex = 0;

	/**
	 * True until a banner with pictures has been built; HomeDataCallback sets it back when a
	 * response has none.
	 */
	boolean needBanner = true;

	/**
	 * Sent as secuCode when ConfirmClickListener removes an item.
	 */
	String currPage;

	private View popupView;

	private TextView popupItemFirst;

	private TextView popupItemSecond;

	private RelativeLayout headerLayout;
	
	private RelativeLayout moreLayout;

	private ImageButton nextButton;

	private ImageButton prevButton;

	/**
	 * Created at field initialisation, before the constructor body runs, so it already exists when
	 * refreshTimer is built from it.
	 */
	private Handler handler = new HomeHandler(this);

	public HomeView(BaseActivity activity) {
		this.activity = activity;

		tabNames = new ArrayList();

		tabData = new ArrayList();

		inflater = LayoutInflater.from(this.activity);

		rootView = this.inflater.inflate(R.layout.nav_home_container, null);

		headerLayout = (RelativeLayout) this.rootView.findViewById(R.id.home_header_layout);

		// The header height is a twelfth of the screen height, e.g. 1920 / 12 = 160 px.
		headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, this.activity
						.screenHeight / 12));

		bannerContainer = (FrameLayout) this.rootView.findViewById(R.id.banner_container);
		emptyLayout = (RelativeLayout) this.rootView.findViewById(R.id.home_empty_layout);
		errorLayout = (RelativeLayout) this.rootView.findViewById(R.id.home_error_layout);
		prevButton = (ImageButton) this.rootView.findViewById(R.id.home_empty_btn);
		nextButton = (ImageButton) this.rootView.findViewById(R.id.home_error_btn);
		bannerLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_home_banner);
		// Same integer height as the banner pager, screenHeight / 13 * 3, e.g. 441 px on a 1920 px
		// screen.
		bannerLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, this.activity
								.screenHeight
								/ 13 * 3)));
		dotLayout = (LinearLayout) this.rootView.findViewById(R.id.dots_ll);
		refreshScroll = (PullToRefreshScrollView) this.rootView
				.findViewById(R.id.home_refresh_scroll);
		// Pull-to-refresh works only from the top, and PullDownRefreshListener is attached below.
		refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScroll.setPullToRefreshOverScrollEnabled(false);
		moreLayout = (RelativeLayout) this.rootView.findViewById(R.id.home_more_sg_layout);
		chartTitle = (TextView) this.rootView.findViewById(R.id.home_title_sg_tv);

		popupView = this.inflater.inflate(R.layout.textview_zixuan, null);
		// -2 is WRAP_CONTENT for both width and height, and the true flag makes the popup
		// focusable.
		popupWindow = new PopupWindow(this.popupView, -2, -2, true);

		popupItemFirst = (TextView) this.popupView.findViewById(R.id.tv_sort_default);
		popupItemSecond = (TextView) this.popupView.findViewById(R.id.tv_sort_up);

		MyHorizontalScrollView scrollView = (MyHorizontalScrollView) this.rootView
				.findViewById(R.id.scrollView_title);

		headerRow = (LinearLayout) this.rootView.findViewById(R.id.chart_header_layout);

		// The title scroll view takes index 0 in scrollViews before any addScrollView call.
		scrollViews.add(scrollView);
		listView = (ListView) this.rootView.findViewById(R.id.listView_Detail);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		cornerTitle = (TextView) this.rootView
				.findViewById(R.id.tv_layout_title);
		cornerTitle.setBackgroundResource(R.drawable.row_selector);
		headerRow.setBackgroundResource(R.drawable.row_selector);
		tableLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.home_table_layout);
		// Cell width is screenWidth / 3.7 truncated to an int, e.g. 1080 / 3.7 ≈ 291 px, and
		// height is 160 dp through the app density. The corner title and every header cell share
		// these same params.
		cellParams = new LinearLayout.LayoutParams(
				(int) (this.activity.screenWidth / 3.7),
				(int) (160.0F * AppManager.getDensity()));
		cellParams.gravity = Gravity.CENTER;
		cornerTitle.setLayoutParams(cellParams);

		nextButton.setOnClickListener(new AttentionToggleListener(this));
		chartTitle.setOnClickListener(new EditAttentionListListener(this));
		moreLayout.setOnClickListener(new SearchStockListener(this));
		refreshScroll.setOnRefreshListener(new PullDownRefreshListener(this));
		popupView.setOnTouchListener(new DismissPopupTouchListener(this));
		popupItemFirst.setOnClickListener(new MoreMenuClickListener(this));
		popupItemSecond.setOnClickListener(new UploadClickListener(this));

		// The timer is built here but not started; startAutoRefresh starts it.
		refreshTimer = new TradingTimer(handler);
	}

	public final void startAutoRefresh() {
		if (refreshTimer != null) {
			refreshTimer.enabled = true;
			// The interval is read from the TIMERTASK preference on each start.
			refreshTimer.start(PrefsReader.getInt2(activity, "TIMERTASK", "TIMERTASK_TIMES"));
		}
	}

	public final void scrollAllTo(int x, int y) {
		// The cast relies on scrollViews holding only MyHorizontalScrollView instances, as both
		// places that add to it ensure.
		for (MyHorizontalScrollView scrollView : (List<MyHorizontalScrollView>) scrollViews) {
			if (activeScroll != scrollView)
				scrollView.smoothScrollTo(x, y);
		}
	}

	@SuppressLint("NewApi")
	public final void addScrollView(MyHorizontalScrollView scrollView,
			int index) {
		// 2 is View.OVER_SCROLL_NEVER, so added views show no over-scroll effect.
		scrollView.setOverScrollMode(2);
		scrollViews.add(index, scrollView);
	}

	public final void loadData(boolean resetRefresh, boolean showLoading) {
		// Cleared before the request, so tabNames holds only names from the response about to
		// arrive.
		tabNames.clear();
		new JSONObjectAsyncTasker(activity, ServerUrls.homeIndexUrl,
				new HomeDataCallback(this, resetRefresh), showLoading)
				.execute(new HashMap[] { new HashMap() });
	}

	public final void stopAutoRefresh() {
		if (refreshTimer != null)
			refreshTimer.stop();
	}
}
