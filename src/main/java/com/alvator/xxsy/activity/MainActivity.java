/*
 * Hosts the app's five main pages in a swipeable pager with a radio-button tab bar and a left
 * sliding menu, and decides which page reloads when the user comes back. onCreate builds the
 * pages, the pager adapter and the menu, then sends a trading-status request and a version check.
 * A process-wide refresh tag read from AppManager in onResume, together with the two local flags,
 * chooses the page to reload. onPause stops the visible page's updates and onResume restarts them.
 * The back key first closes the menu, then steps back inside the stock or notice web page, and
 * only then starts the two-press exit.
 */
package com.alvator.xxsy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.CircleImageView;
import com.alvator.xxsy.ui.MyViewPager;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.HomeView;
import com.alvator.xxsy.view.SlidingMenuPanel;
import com.alvator.xxsy.view.SlidingMenuAccountClickListener;
import com.alvator.xxsy.view.SlidingMenuContentClickListener;
import com.alvator.xxsy.view.SlidingMenuAboutClickListener;
import com.alvator.xxsy.view.SlidingMenuVersionClickListener;
import com.alvator.xxsy.view.SlidingMenuTimerStartClickListener;
import com.alvator.xxsy.view.SlidingMenuTimerStopClickListener;
import com.alvator.xxsy.view.SlidingMenuWorkTogetherClickListener;
import com.alvator.xxsy.view.SwitchablePanel;
import com.alvator.xxsy.view.TabbedPanel;
import com.alvator.xxsy.view.WebPanel;
import com.alvator.xxsy.view.WebTabPage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
	MyViewPager viewPager;
	private List pageViews;
	private RelativeLayout titleBar;
	CircleImageView avatarView;
	RadioGroup tabGroup;
	/**
	 * Index of the visible page, matching the order the root views are added to pageViews: 0 stock
	 * web page, 1 HomeView, 2 TabbedPanel, 3 SwitchablePanel, 4 notice web panel. Lifecycle,
	 * result and key handling all branch on it.
	 */
	int currentTab = 0;
	/**
	 * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
	 * exits the app.
	 */
	private long lastBackPressTime;

	WebTabPage stockView;
	public HomeView attentionView;
	TabbedPanel fundView;
	SwitchablePanel infoView;
	WebPanel noticeView;

	SlidingMenu slidingMenu;
	SlidingMenuPanel menuView;

	// 这里都在处理首页行情界面的刷新的逻辑
	int refreshFlag = 0;
	// 这里还是处理其他界面的刷新逻辑
	int refreshOtherFlag = 0;

	/**
	 * One handler shared by the stock, info and notice pages and the sliding menu panel, each
	 * built with it in onCreate.
	 */
	private Handler handler = new MainHandler(this);

	/**
	 * Static helpers that take the activity as an argument instead of being instance methods.
	 */
	static void clearRefreshFlag(MainActivity activity) {
		activity.refreshFlag = 0;
	}

	static void clearRefreshOtherFlag(MainActivity activity) {
		activity.refreshOtherFlag = 0;
	}

	// 股票页退出详情后补做首页刷新：其他页面下次显示时重新加载
	void refreshTabs() {
		// Dropping the pending home refresh and setting refreshOtherFlag makes the next page shown
		// reload instead.
		clearRefreshFlag(this);
		this.refreshOtherFlag = 1;
	}

	// 退出应用
	private void handleBackPress() {
		String acti = "acti = " + AppManager.getActivityStack().toString();
		// Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 differs by
		// 1500, not over 2000, so the app exits; a press at 12500 instead would show the hint
		// again and restart the window.
		if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
			showMessage(getResources().getString(R.string.main_exit));
			this.lastBackPressTime = System.currentTimeMillis();

			// Started on a new thread on every first press, so the work runs off the main thread
			// while the hint shows.
			new Thread(new NewsIdsSaveTask(this)).start();
		} else {
			// Exit path: clears the FIRST_FRESH_INFOMATION preferences, reports the process end to
			// Umeng analytics, kills the process and finishes every activity on AppManager's stack
			// plus this one.
			PrefsWriter.clearPrefs(getApplicationContext(), "FIRST_FRESH_INFOMATION");

			MobclickAgent.onKillProcess(this);
			android.os.Process.killProcess(android.os.Process.myPid());
			if (AppManager.getActivityStack().size() == 0) {
				finish();
			} else {
				for (int i = 0; i < AppManager.getActivityStack().size(); i++) {
					Activity myActivity = (Activity) AppManager.getActivityStack().get(i);
					myActivity.finish();
				}
				finish();
			}
		}
	}

	/**
	 * Looks up the stored phone under USER_INFO, then uses that phone as the key inside USER_PIC
	 * to get a relative picture path, which is appended to ServerUrls.baseUrl. An empty path falls
	 * back to the not-logged-in icon.
	 */
	public final void refreshAvatar() {
		String userPhone = PrefsReader.getString2(this, "USER_INFO", "USER_PHONE");
		String userPic = PrefsReader.getString2(this, "USER_PIC", userPhone);
		if (!StringUtils.isEmpty(userPic)) {
			ImageLoaderHelper.displayImage(this.avatarView, ServerUrls.baseUrl + userPic);
		} else {
			this.avatarView.setImageResource(R.drawable.main_unlogin_icon);
		}
	}

	/**
	 * Branches on resultCode, not on the request code. Code 100 reloads HomeView and code 102
	 * refreshes the SwitchablePanel's selected page, each only while its tab (1 or 3) is visible.
	 * Any other code is ignored.
	 */
	@Override
	protected void onActivityResult(int arg0, int resultCode, Intent data) {
		super.onActivityResult(arg0, resultCode, data);

		switch (resultCode) {
		case 100:
			if (this.attentionView != null) {
				if (this.currentTab == 1) {
					this.attentionView.loadData(false, true);
				}
			}

			break;

		case 102:
			if (this.infoView != null && this.currentTab == 3) {
				this.infoView.refreshSelectedPage();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The keyboard stays hidden on start, and the window resizes rather than pans when it
		// opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.main_layout);

		// The trading-status request goes out with an empty parameter map, and its result is
		// handled by ErrorFlagCallback.
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, ServerUrls.tradingStatusUrl, new ErrorFlagCallback(this), false);
		tasker.execute(new HashMap[] { new HashMap() });
		this.viewPager = ((MyViewPager) findViewById(R.id.viewpager));
		this.titleBar = ((RelativeLayout) findViewById(R.id.red_titlebar));
		// The title bar is one twelfth of the screen height and full width (-1 is MATCH_PARENT).
		// For example, 1920 px gives 160 px.
		this.titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, this.screenHeight / 12));
		this.avatarView = ((CircleImageView) findViewById(R.id.head_icon));

		this.tabGroup = ((RadioGroup) findViewById(R.id.maintab_group));
		this.pageViews = new ArrayList();
		this.stockView = new WebTabPage(this, this.handler);
		this.attentionView = new HomeView(this);
		this.fundView = new TabbedPanel(this);
		this.infoView = new SwitchablePanel(this, this.handler);
		this.noticeView = new WebPanel(this, this.handler);

		// The order of these adds fixes the tab indexes that currentTab is compared against
		// everywhere else.
		this.pageViews.add(this.stockView.rootView);
		this.pageViews.add(this.attentionView.rootView);
		this.pageViews.add(this.fundView.rootView);
		this.pageViews.add(this.infoView.rootView);
		this.pageViews.add(this.noticeView.rootView);

		this.viewPager.setAdapter(new MainPagerAdapter(this, this.pageViews));
		this.tabGroup.check(R.id.homeTab);

		this.menuView = new SlidingMenuPanel(this, this.handler);

		// 初始化侧滑菜单
		SlidingMenuPanel menu = this.menuView;
		// The menu is built directly on the SlidingMenuPanel's fields. TOUCHMODE_NONE means a
		// swipe on the content cannot open it, so only code, such as the avatar listener below,
		// opens it.
		menu.slidingMenu = new SlidingMenu(menu.activity);
		menu.slidingMenu.setMode(SlidingMenu.LEFT);
		menu.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		Bitmap shadowBitmap = BitmapFactory.decodeResource(menu.activity.getResources(), R.drawable.menu_shadow_bg);
		menu.slidingMenu.setShadowWidth(shadowBitmap.getWidth());
		menu.slidingMenu.setShadowDrawable(R.drawable.menu_shadow);
		// The content stays visible for a quarter of the screen width while the menu is open. For
		// example, 1080 px leaves 270 px.
		menu.slidingMenu.setBehindOffset(AppManager.getScreenWidth() / 4);
		menu.slidingMenu.setFadeDegree(0.35F);
		menu.slidingMenu.attachToActivity(menu.activity, SlidingMenu.SLIDING_WINDOW);
		// setMenu must run before the lookups below, because those views exist only in the
		// inflated menu layout.
		menu.slidingMenu.setMenu(R.layout.sliding_menu_layout);
		menu.avatarView = (CircleImageView) menu.slidingMenu.findViewById(R.id.menu_head_icon);
		menu.userNameText = (TextView) menu.slidingMenu.findViewById(R.id.menu_user_name);
		menu.userLayout = (RelativeLayout) menu.slidingMenu.findViewById(R.id.menu_user_layout);
		menu.versionText = (TextView) menu.slidingMenu.findViewById(R.id.menu_version_text);
		menu.modeText = (TextView) menu.slidingMenu.findViewById(R.id.menu_mode_text);
		menu.modeGroup = (RadioGroup) menu.slidingMenu.findViewById(R.id.menu_mode_group);
		menu.firstModeButton = (RadioButton) menu.slidingMenu.findViewById(R.id.menu_mode_first);
		menu.secondModeButton = (RadioButton) menu.slidingMenu.findViewById(R.id.menu_mode_second);
		menu.upperItemLayout = (RelativeLayout) menu.slidingMenu.findViewById(R.id.menu_item_upper);
		menu.lowerItemLayout = (RelativeLayout) menu.slidingMenu.findViewById(R.id.menu_item_lower);
		menu.middleItemLayout = (RelativeLayout) menu.slidingMenu.findViewById(R.id.menu_item_middle);
		menu.versionText.setText(menu.activity.getResources().getString(R.string.menu_version) + StringUtils.getVersionName(menu.activity));
		// Runs after all menu views are found, since it fills the user name and avatar views.
		menu.refreshUserInfo();
		menu.avatarView.setOnClickListener(new SlidingMenuAccountClickListener(menu));
		menu.userLayout.setOnClickListener(new SlidingMenuContentClickListener(menu));
		menu.upperItemLayout.setOnClickListener(new SlidingMenuAboutClickListener(menu));
		menu.middleItemLayout.setOnClickListener(new SlidingMenuVersionClickListener(menu));
		menu.secondModeButton.setOnClickListener(new SlidingMenuTimerStartClickListener(menu));
		menu.firstModeButton.setOnClickListener(new SlidingMenuTimerStopClickListener(menu));
		menu.lowerItemLayout.setOnClickListener(new SlidingMenuWorkTogetherClickListener(menu));
		// Kept here so the back key can check and close the menu.
		this.slidingMenu = menu.slidingMenu;

		refreshAvatar();
		this.avatarView.setOnClickListener(new MenuToggleListener(this));
		this.tabGroup.setOnCheckedChangeListener(new TabCheckChangeListener(this));
		this.viewPager.setOnPageChangeListener(new MainTabSwitchListener(this));

		// Version check sent with type=2, handled by VersionCheckCallback.
		new JSONObjectAsyncTasker(this, ServerUrls.versionUrl, new VersionCheckCallback(this), false).execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "type" }, new String[] { "2" }) });
	}

	/**
	 * Returns true for the back key so the system default does not also run; other keys return
	 * false. On the stock tab, a zero flag value or an empty stock code exits; otherwise the page
	 * reloads with that stock code. On the notice tab, an empty pageType counts as 0, and type 0
	 * or an empty previous URL exits; otherwise the previous URL is loaded.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:

			break;
		case KeyEvent.KEYCODE_BACK:
			if (this.slidingMenu.isMenuShowing()) {
				this.slidingMenu.showContent();
			} else if ((this.currentTab == 0) && (this.stockView.getWebView() != null)) {
				if ((this.stockView.getFlagValue() == 0) || (StringUtils.isEmpty(this.stockView.getStockCode()))) {
					handleBackPress();
				} else {
					this.stockView.loadUrl(this.stockView.getStockCode());
				}
			} else if ((this.currentTab == 4) && (this.noticeView.webView != null)) {
				int type = StringUtils.isEmpty(this.noticeView.pageType) ? 0 : Integer.parseInt(this.noticeView.pageType);
				if ((type == 0) || (StringUtils.isEmpty(this.noticeView.getPrevUrl()))) {
					handleBackPress();
				} else {
					this.noticeView.loadPage(this.noticeView.getPrevUrl());
				}
			} else {
				handleBackPress();
			}
			result = true;
		case KeyEvent.KEYCODE_HOME:
		}

		return result;
	}

	/**
	 * On the stock page with a non-zero flag value, the page's rtUpdateTag is set to 0 and
	 * REFRESH_STOCK is stored so onResume sets it back to 1. On tabs 1 and 2, the page's own
	 * updating is stopped.
	 */
	protected void onPause() {
		if ((this.currentTab == 0) && (this.stockView != null)) {
			if (this.stockView.getFlagValue() != 0) {
				if (this.stockView.getWebView() != null) {
					this.stockView.getWebView().loadUrl("javascript:rtUpdateTag = 0;");
				}
				AppManager.setRefreshFlag("REFRESH_STOCK");
			}
		} else if ((this.currentTab == 1) && (this.attentionView != null)) {
			this.attentionView.stopAutoRefresh();
		} else if ((this.currentTab == 2) && (this.fundView != null)) {
			this.fundView.stopCurrentPage();
		}

		super.onPause();
	}

	/**
	 * Handles at most one AppManager refresh tag and then clears it, so each tag acts once. For
	 * REFRESH_MAIN, when the stock page is not showing a non-zero flag, HomeView reloads if it is
	 * visible, otherwise refreshOtherFlag marks the other pages; when the stock page is showing a
	 * non-zero flag, the home refresh is deferred through refreshFlag.
	 */
	protected void onResume() {
		super.onResume();
		String result = "getResume = " + AppManager.getRefreshFlag();
		if (!StringUtils.isEmpty(AppManager.getRefreshFlag())) {
			if ("ATTENTION_COMPANY".equals(AppManager.getRefreshFlag())) {
				if (this.attentionView != null) {
					if (this.currentTab == 1) {
						this.attentionView.loadData(false, true);
					}
				}
			} else if ("CHANGE_PIC".equals(AppManager.getRefreshFlag())) {
				this.menuView.refreshUserInfo();
				refreshAvatar();
			} else if ("REFRESH_MAIN".equals(AppManager.getRefreshFlag())) {
				if ((this.stockView == null) || (this.currentTab != 0) || (this.stockView.getFlagValue() == 0)) {
					if ((this.attentionView != null) && (this.currentTab == 1)) {
						this.attentionView.loadData(false, true);
					} else
						this.refreshOtherFlag = 1;
					this.menuView.refreshUserInfo();
					refreshAvatar();
				} else {
					this.menuView.refreshUserInfo();
					this.refreshFlag = 1;
				}
			} else if ("REFRESH_STOCK".equals(AppManager.getRefreshFlag())) {
				if ((this.stockView != null) && (this.currentTab == 0) && (this.stockView.getFlagValue() != 0)) {
					if (this.stockView.getWebView() != null) {
						this.stockView.getWebView().loadUrl("javascript:rtUpdateTag = 1;");
					}
				}
			}

			AppManager.setRefreshFlag("");
		}

		// Runs on every resume whatever the tag: it restarts HomeView's auto refresh, or refreshes
		// the fund panel only when its first sub-page is selected.
		if ((this.currentTab == 1) && (this.attentionView != null)) {
			this.attentionView.startAutoRefresh();
		} else if ((this.currentTab == 2) && (this.fundView != null) && (this.fundView.selectedIndex == 0))
			this.fundView.refreshCurrentPage();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
