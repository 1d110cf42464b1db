/*
 * Drives NewsDetailActivity under Robolectric, reaching it either by tapping a row in one of
 * MainActivity's fund-page lists or through an intent built by detail(). fundList shows the fund
 * page and returns a loaded list, handing the MainActivity back through a one-slot array. tapRow
 * turns a row tap into the intent that row starts, and open builds the detail screen from it and
 * waits for the article WebView. The tests check intent extras, the rendered template, the
 * settings dialog and its preferences, the original-link and publisher screens, and the dimming of
 * opened rows.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.pull;
import static com.alvator.xxsy.AppTestSupport.tap;
import static com.alvator.xxsy.AppTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** NewsDetailActivity opened from the fund page's lists (types 1/2/3), its settings, original link and publisher list. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
	@Before
	public void setUp() {
		AppTestSupport.start();
		// Puts NEWS_HASPIC back to one fixed value before each test; from that value the settings
		// test expects the picture checkbox to start checked.
		PrefsWriter.putString(RuntimeEnvironment.getApplication(), "NEWS_INFO", "NEWS_HASPIC", "");
	}

	/** MainActivity's fund page showing sub-tab tab, its list loaded. */
	static ListView fundList(MainActivity[] out, int tab) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The return value is the list, so the activity comes back through out[0]; callers need it
		// to read the intents it starts.
		out[0] = a;
		a.tabGroup.check(R.id.quoteTab);
		ShadowLooper.idleMainLooper();
		touch(a.fundView.rootView.findViewById(tab));
		// Maps the tab id to its page: title_research to gridPage, title_judgement to detailPage,
		// title_report to chartPage, and any other id to summaryPage.
		PullToRefreshListView l = tab == R.id.title_research ? a.fundView.gridPage.listView : tab == R.id.title_judgement
				? a.fundView.detailPage.listView : tab == R.id.title_report ? a.fundView.chartPage.listView : a.fundView.summaryPage.listView;
		// The adapter is set only once the list's data has arrived, so this wait ends when the
		// load is done or when the 10000 limit runs out.
		idleUntil(() -> l.getRefreshableView().getAdapter() != null, 10000);
		return l.getRefreshableView();
	}

	static Intent tapRow(BaseActivity host, ListView l, int i) {
		// Builds a fresh view for position i instead of taking an on-screen child, so any row can
		// be tapped. Idling the main looper lets the click handler run before the started intent
		// is read; the intent is null when nothing started.
		tap(l.getAdapter().getView(i, null, l));
		ShadowLooper.idleMainLooper();
		return shadowOf(host).getNextStartedActivity();
	}

	/** The detail screen the intent opens, its article rendered. */
	static NewsDetailActivity open(Intent i) {
		NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get();
		// The article WebView is added as the container's only child once rendering is done, and
		// article() reads it at index 0.
		idleUntil(() -> d.contentContainer.getChildCount() == 1, 10000);
		return d;
	}

	static String article(NewsDetailActivity d) {
		return shadowOf((WebView) d.contentContainer.getChildAt(0)).getLastLoadDataWithBaseURL().data;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void listRowsOpenTheirArticleBuiltFromTheTemplate() {
		MainActivity[] m = new MainActivity[1];
		// Each case pairs a fund sub-tab with the type extra its rows send, and titles is indexed
		// by that type minus one.
		int[][] cases = { { R.id.title_judgement, 1 }, { R.id.title_research, 2 }, { R.id.title_report, 3 } };
		String[] titles = { "新闻详情", "文章详情", "研报详情" };
		for (int[] c : cases) {
			ListView l = fundList(m, c[0]);
			// This map from getMapItem(1) is compared with the row tapped at position 0, so the
			// assertions depend on that offset of one.
			java.util.Map row = ((com.alvator.xxsy.adapter.MyListViewAdapter) l.getAdapter()).getMapItem(1);
			Intent i = tapRow(m[0], l, 0);
			assertEquals(NewsDetailActivity.class.getName(), i.getComponent().getClassName());
			assertEquals(String.valueOf(c[1]), i.getStringExtra("type"));
			// Type 3 rows send yb_id as idFlag, and types 1 and 2 send news_id. For example, the
			// report tab gives type 3, so idFlag must equal the row's yb_id.
			assertEquals(row.get(c[1] == 3 ? "yb_id" : "news_id"), i.getStringExtra("idFlag"));
			NewsDetailActivity d = open(i);
			assertEquals(titles[c[1] - 1], text(d.getWindow().getDecorView(), R.id.title_text));
			// Ties each detail title to its sub-tab: the tab's label with 详情 appended must equal
			// the title on the detail screen.
			assertEquals(titles[c[1] - 1], text(m[0].fundView.rootView, c[0]) + "详情");
			// The row's title is shown in the view with id date_text, and its publish_time in
			// readcount_text.
			assertEquals(row.get(c[1] == 3 ? "yb_title" : "news_title"), text(d.getWindow().getDecorView(), R.id.date_text));
			assertEquals(row.get("publish_time"), text(d.getWindow().getDecorView(), R.id.readcount_text));
			String html = article(d);
			// With the default settings the body uses the middle text class and keeps image tags,
			// and no [body-content] placeholder may be left.
			assertTrue(html.contains("<p class=\"column-text-middle\">"));
			assertTrue(html.contains("<p><img class=\"image-deco image-width\" src=\""));
			assertFalse(html.contains("[body-content]"));
			// Of the three types, only type 2 (the research tab) shows praise_layout.
			assertEquals(c[1] == 2 ? View.VISIBLE : View.GONE, d.findViewById(R.id.praise_layout).getVisibility());
		}
	}

	/** Row taps rest on StringUtils.isFastDoubleClick: a second tap within 800 ms opens nothing. */
	@Test
	public void secondTapWithin800msOpensNothing() {
		MainActivity[] m = new MainActivity[1];
		ListView l = fundList(m, R.id.title_judgement);
		// The first tap must open something, so the null below comes from the double-click guard
		// and not from a dead row.
		assertTrue(tapRow(m[0], l, 2) != null);
		View row = l.getAdapter().getView(3, null, l);
		// The second tap goes to another row as a raw down/up pair straight after the first, with
		// no clock advance between them.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(null, shadowOf(m[0]).getNextStartedActivity());
	}

	static Intent detail(String id, String type) {
		// Builds the intent directly with no list involved, for tests that need only an article id
		// and a type.
		return new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("idFlag", id).putExtra("type", type);
	}

	@Test
	public void settingsDialogTurnsPicturesOffAndSetsTextSizeThenReRenders() {
		NewsDetailActivity d = open(detail("n101", "1"));
		// share_button opens the settings dialog, which starts with pictures checked and the
		// middle text size.
		d.findViewById(R.id.share_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		android.widget.CheckBox pics = (android.widget.CheckBox) dialog.findViewById(R.id.setting_pic_checkbox);
		assertTrue(pics.isChecked());
		assertEquals(R.id.setting_textsize_middle, ((RadioGroup) dialog.findViewById(R.id.setting_textsize_group)).getCheckedRadioButtonId());
		// Each control stores its preference at once, before the dialog closes: unchecking
		// pictures writes mmg, and picking large writes large.
		pics.performClick();
		dialog.findViewById(R.id.setting_textsize_large).performClick();
		assertEquals("mmg", PrefsReader.getString2(d, "NEWS_INFO", "NEWS_HASPIC"));
		assertEquals("large", PrefsReader.getString2(d, "NEWS_INFO", "NEWS_TEXTSIZE"));
		// Closing re-renders the article. The container still holds exactly one WebView, now with
		// the large text class and no image tag.
		dialog.findViewById(R.id.setting_close_text).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, d.contentContainer.getChildCount());
		String html = article(d);
		assertTrue(html.contains("<p class=\"column-text-large\">"));
		assertFalse(html.contains("<img") || html.contains("<mmg"));
		// Reopening the dialog reads the stored setting back, so the same checkbox now shows
		// unchecked.
		d.findViewById(R.id.share_button).performClick();
		assertFalse(pics.isChecked());
	}

	@Test
	public void originalLinkOpensInBrowser() {
		NewsDetailActivity d = open(detail("n101", "1"));
		// praise_count opens the article's original link as an ACTION_VIEW intent. Its typeFlag
		// and newsId match the type and idFlag extras.
		d.findViewById(R.id.praise_count).performClick();
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString(), i.getDataString().startsWith(AppTestSupport.serverRoot() + "app/wXShareUtils?typeFlag=1&newsId=n101"));
	}

	@Test
	public void publisherRowOpensItsArticleListThatPages() {
		MainActivity[] m = new MainActivity[1];
		ListView l = fundList(m, R.id.title_research);
		java.util.Map row = ((com.alvator.xxsy.adapter.MyListViewAdapter) l.getAdapter()).getMapItem(1);
		// Touching the publisher area inside the first on-screen row opens the publisher list
		// straight from the fund list.
		touch(l.getChildAt(0).findViewById(R.id.public_item_layout));
		assertEquals(InfomationPublicActivity.class.getName(), shadowOf(m[0]).getNextStartedActivity().getComponent().getClassName());
		NewsDetailActivity d = open(tapRow(m[0], l, 0));
		// On a type 2 article, praise_layout passes the row's publisher name and id on to the
		// publisher list.
		tap(d.findViewById(R.id.praise_layout));
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(InfomationPublicActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(row.get("publish_org"), i.getStringExtra("publish_org"));
		assertEquals(row.get("publish_org_id"), i.getStringExtra("publish_org_id"));
		InfomationPublicActivity p = Robolectric.buildActivity(InfomationPublicActivity.class, i).setup().get();
		idleUntil(() -> p.listView.getRefreshableView().getAdapter() != null, 10000);
		assertEquals(row.get("publish_org"), text(p.getWindow().getDecorView(), R.id.tv_publish_org));
		// The first page gives four rows, pull-up stays off, and idFlag already asks for page 2
		// next.
		assertEquals(4, p.listView.getRefreshableView().getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, AppTestSupport.mode(p.listView));
		assertTrue(p.idFlag.contains("\"page\":2"));
		Intent next = tapRow(p, p.listView.getRefreshableView(), 3);
		assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
		// the page after the last one is empty: the list stays as it is and pull-up goes off
		p.listView.setMode(PullToRefreshBase.Mode.BOTH);
		pull(p.listView, false);
		assertEquals(4, p.listView.getRefreshableView().getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, AppTestSupport.mode(p.listView));
		pull(p.listView, true);
		assertEquals(4, p.listView.getRefreshableView().getAdapter().getCount());
	}

	@Test
	public void openedItemsAreDimmedWhenTheListIsBuiltAgain() {
		MainActivity[] m = new MainActivity[1];
		// Clears the ids of news opened earlier, so only rows opened in this test can show as
		// dimmed.
		AppManager.getNewsIds().clear();
		int dim = RuntimeEnvironment.getApplication().getResources().getColor(R.color.text_gray_unit);
		// Each case pairs a sub-tab with the id of the title view in that tab's row layout.
		int[][] cases = { { R.id.title_judgement, R.id.news_item_title }, { R.id.title_research, R.id.public_item_title }, { R.id.title_report, R.id.report_item_title } };
		for (int[] c : cases) {
			ListView l = fundList(m, c[0]);
			// Opens row 1 and goes straight back, which marks that row as opened.
			open(tapRow(m[0], l, 1)).findViewById(R.id.main_back_button).performClick();
			((com.alvator.xxsy.adapter.MyListViewAdapter) l.getAdapter()).notifyDataSetChangedAndClearCachedViews();
			// After the cached views are cleared, rebuilt rows take their colour afresh: row 1
			// (opened) is dimmed and row 2 (never opened) is not.
			assertEquals(dim, ((TextView) l.getAdapter().getView(1, null, l).findViewById(c[1])).getCurrentTextColor());
			assertNotEquals(dim, ((TextView) l.getAdapter().getView(2, null, l).findViewById(c[1])).getCurrentTextColor());
		}
	}
}
