/*
 * Drives the image share sheet that the first market card on MainActivity's fund page opens, with
 * the Weibo, WeChat and QQ shadows from ShareTestSupport recording what reaches each target. Every
 * test starts from ShareTestSupport.start. The first open() builds the fund page through fund()
 * and keeps the page and its first card in fields, so later open() calls in the same test tap the
 * same card. click presses one sheet button, drains the main looper and asserts the sheet has
 * closed. tearDown stops the page only when a test built it.
 */
package com.alvator.xxsy.view.share;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.tap;
import static com.alvator.xxsy.view.share.ShareTestSupport.qqParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.activity.CompanyFinanceActivity;
import com.alvator.xxsy.activity.CompanyTestSupport;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.WeiboHelper;
import com.alvator.xxsy.view.TabbedPanel;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.StockTabView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** ShareDialog2, the image sheet a market card's share button opens on the fund page, to each target's stand-in and back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.sina.weibo.sdk.api.share", "com.sina.weibo.sdk.openapi.legacy", "com.tencent.connect.share" },
		shadows = { ShareTestSupport.ShadowWeiboShareSDK.class, ShareTestSupport.ShadowStatusesAPI.class, ShareTestSupport.ShadowQQShare.class })
public class ShareDialog2Test {
	// Null until fund() runs, and tearDown relies on that to skip stopCurrentPage.
	private TabbedPanel fund;
	// Row for adapter position 0, inflated with no convertView, so it stands apart from the
	// ListView's own children and keeps its state across open() calls.
	private View card;

	@Before
	public void setUp() {
		// Clears the previous test's Weibo login, token and recorded share values, so no assertion
		// can pass on stale data.
		ShareTestSupport.start();
	}

	@After
	public void tearDown() {
		if (fund != null) {
			fund.stopCurrentPage();
		}
	}

	/** MainActivity's fund page with its market cards loaded; card is the first. */
	private ListView fund() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.quoteTab);
		fund = ReflectionHelpers.getField(main, "fundView");
		ListView cards = fund.listPage.listView.getRefreshableView();
		// Rows arrive asynchronously; without this wait of up to 10000 ms, getView(0) below would
		// run against an empty or missing adapter.
		idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0, 10000);
		card = cards.getAdapter().getView(0, null, cards);
		return cards;
	}

	/** The first market card's share button (down, up) opens the sheet. */
	private Dialog open() {
		// Builds the page only once, so a second share in the same test reuses the card and
		// whatever state the first share left on it.
		if (fund == null) {
			fund();
		}
		tap(card.findViewById(R.id.market_item_share));
		// The tap creates the sheet, so the latest dialog is that sheet.
		return ShadowDialog.getLatestDialog();
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		// Runs work the click posted to the main looper before the sheet's showing state is
		// checked.
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
	}

	/** Each card's share control hides itself and shows "<title>-" on the card while the sheet is up; cancel restores it. */
	@Test
	public void everyCardShowsItsTitleWhileSharedAndCancelRestoresIt() {
		ListView cards = fund();
		// Row 4 carries two share toggles, item_toggle and item_toggle2, and cases checks both of
		// them.
		View rank = cards.getAdapter().getView(4, null, cards);
		CompanyActivity a = CompanyTestSupport.open("华信科技", "830001");
		// The company screen's price and finance tabs supply two more cards, and both use
		// ib_spread as their trigger.
		View owner = ((StockTabView) ReflectionHelpers.getField(a, "sharePriceView")).infoPage.view;
		View chart = ((MarketTabView) ReflectionHelpers.getField(a, "financeView")).fundPage.view;
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyFinanceActivity.class).putExtra("companyCode", "20001").putExtra("name", "华信科技");
		ViewGroup tables = Robolectric.buildActivity(CompanyFinanceActivity.class, i).setup().get().findViewById(R.id.finance_panel);
		// Waits until the finance panel holds three tables, because cases reads children 0, 1 and
		// 2.
		idleUntil(() -> tables.getChildCount() == 3, 10000);
		// Each row holds the container, the trigger id, the title id and the expected title.
		// Market-page cards expect "行情-", and company screens expect the company name followed by
		// "-".
		Object[][] cases = { { card, R.id.market_item_share, R.id.market_item_share_title, "行情-" },
				{ rank, R.id.item_toggle, R.id.item_subtitle, "行情-" }, { rank, R.id.item_toggle2, R.id.item_subtitle2, "行情-" },
				{ owner, R.id.ib_spread, R.id.tv_sub_title, "华信科技-" }, { chart, R.id.ib_spread, R.id.tv_sub_title, "华信科技-" },
				{ tables.getChildAt(0), R.id.detail_button, R.id.subtitle_text, "华信科技-" },
				{ tables.getChildAt(1), R.id.detail_button, R.id.subtitle_text, "华信科技-" },
				{ tables.getChildAt(2), R.id.detail_button, R.id.subtitle_text, "华信科技-" } };
		for (Object[] c : cases) {
			// Arrays compare by identity, so indexOf finds this row's position, which labels any
			// failure message.
			String at = "card " + java.util.Arrays.asList(cases).indexOf(c);
			View trigger = ((View) c[0]).findViewById((Integer) c[1]);
			TextView title = ((View) c[0]).findViewById((Integer) c[2]);
			// A trigger with a touch listener reacts to tap's press and release. Any other trigger
			// only has a click listener, so it gets performClick.
			if (shadowOf(trigger).getOnTouchListener() != null) {
				tap(trigger);
			} else {
				trigger.performClick();
			}
			assertEquals(at, View.VISIBLE, title.getVisibility());
			assertEquals(at, c[3], title.getText().toString());
			// For finance tables, visibility alone is not enough: after a layout pass the title
			// must be at least one line tall and wider than zero.
			if (c[1].equals(R.id.detail_button)) {
				ShadowLooper.idleMainLooper();
				assertTrue(at, title.getHeight() >= title.getLineHeight() && title.getWidth() > 0);
			}
			// The trigger becomes INVISIBLE rather than GONE while the sheet is up.
			assertEquals(at, View.INVISIBLE, trigger.getVisibility());
			click(ShadowDialog.getLatestDialog(), R.id.cancel_btn);
			assertEquals(at, View.GONE, title.getVisibility());
			assertEquals(at, View.VISIBLE, trigger.getVisibility());
		}
	}

	@Test
	public void weiboLogsInFirstThenSharesTheImageWithTheStoredToken() {
		click(open(), R.id.weibo_btn);
		ShareTestSupport.toast("分享成功");
		assertNotNull(WeiboHelper.ssoHandler);
		WeiboHelper.ssoHandler = null;
		click(open(), R.id.weibo_btn);
		ShareTestSupport.toast("分享成功");
		assertNull(WeiboHelper.ssoHandler);
	}

	/** Without the Weibo app the post goes through the open API: after the Weibo login, then with the stored token. */
	@Test
	public void weiboAppMissingPostsThroughTheOpenApi() {
		// Makes isWeiboAppSupportAPI return false, which sends the post to StatusesAPI instead.
		ShareTestSupport.weiboMissing = true;
		for (int n = 0; n < 2; n++) {
			// Cleared every round, so the wait below can only succeed on this round's post.
			ShareTestSupport.weiboPost = null;
			click(open(), R.id.weibo_btn);
			idleUntil(() -> ShareTestSupport.weiboPost != null, 5000);
			// The image share's post text is the tag alone.
			assertEquals("#新兴视野#", ShareTestSupport.weiboPost);
			assertNotNull(ShareTestSupport.weiboContext);
		}
		assertNotNull(WeiboHelper.ssoHandler);
	}

	@Test
	public void weChatChatAndTimelineGetTheImage() {
		click(open(), R.id.wechat_btn);
		// The answered request's transaction must start with "img".
		ShareTestSupport.weChatAnswered("img");
		click(open(), R.id.moments_btn);
		ShareTestSupport.weChatAnswered("img");
	}

	@Test
	public void qqGetsTheImageFile() {
		click(open(), R.id.qq_btn);
		ShareTestSupport.qqShared();
		// The image share uses req_type 5, where the link share in ShareDialogTest uses 1.
		assertEquals(5, qqParams.getInt("req_type"));
		// The file handed to QQ must exist with content, because length() is 0 for a missing file.
		assertTrue(new File(qqParams.getString("imageLocalUrl")).length() > 0);
	}
}
