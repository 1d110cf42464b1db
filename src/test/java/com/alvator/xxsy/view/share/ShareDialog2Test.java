package com.alvator.xxsy.view.share;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.view.share.ShareTestSupport.qqParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.view.TabbedPanel;

import java.io.File;
import java.time.Duration;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** ShareDialog2, the image sheet a market card's share button opens on the fund page, to each target's stand-in and back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.sina.weibo.sdk.api.share", "com.sina.weibo.sdk.openapi.legacy", "com.tencent.connect.share" },
		shadows = { ShareTestSupport.ShadowWeiboShareSDK.class, ShareTestSupport.ShadowStatusesAPI.class, ShareTestSupport.ShadowQQShare.class })
public class ShareDialog2Test {
	private TabbedPanel fund;
	private View card;

	@Before
	public void setUp() {
		ShareTestSupport.start(false);
		AppManager.setRefreshFlag("");
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", 0);
	}

	@After
	public void tearDown() {
		if (fund != null) {
			fund.stopCurrentPage();
		}
	}

	/** The first market card of MainActivity's fund page; its share button (down, up) opens the sheet. */
	private Dialog open() {
		if (fund == null) {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.quoteTab);
			fund = ReflectionHelpers.getField(main, "fundView");
			ListView cards = fund.listPage.listView.getRefreshableView();
			idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0, 10000);
			card = cards.getAdapter().getView(0, null, cards);
		}
		tap(card.findViewById(R.id.market_item_share));
		return ShadowDialog.getLatestDialog();
	}

	static void tap(View v) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
	}

	@Test
	public void sheetShowsTheCardTitleAndDismissingRestoresTheCard() {
		Dialog d = open();
		TextView title = card.findViewById(R.id.market_item_share_title);
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("行情-", title.getText().toString());
		assertEquals(View.INVISIBLE, card.findViewById(R.id.market_item_share).getVisibility());
		click(d, R.id.cancel_btn);
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.market_item_share).getVisibility());
	}

	@Test
	public void weiboLogsInFirstThenSharesTheImageWithTheStoredToken() {
		click(open(), R.id.weibo_btn);
		ShareTestSupport.toast("分享成功");
		click(open(), R.id.weibo_btn);
		ShareTestSupport.toast("分享成功");
	}

	@Test
	public void weiboAppMissingPostsThroughTheOpenApi() {
		ShareTestSupport.start(true);
		ShareTestSupport.weiboMissing = true;
		click(open(), R.id.weibo_btn);
		idleUntil(() -> ShareTestSupport.weiboPost != null, 5000);
		assertEquals("#新兴视野#", ShareTestSupport.weiboPost);
		assertNotNull(ShareTestSupport.weiboContext);
	}

	@Test
	public void weChatChatAndTimelineGetTheImage() {
		click(open(), R.id.wechat_btn);
		ShareTestSupport.weChatAnswered("img");
		click(open(), R.id.moments_btn);
		ShareTestSupport.weChatAnswered("img");
	}

	@Test
	public void qqGetsTheImageFile() {
		click(open(), R.id.qq_btn);
		ShareTestSupport.qqShared();
		assertEquals(5, qqParams.getInt("req_type"));
		assertTrue(new File(qqParams.getString("imageLocalUrl")).length() > 0);
	}
}
