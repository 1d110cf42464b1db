/*
 * Tests the company notice, news and report lists, reached from CompanyActivity's profile row or
 * built directly by screen() with a secuCode extra. rows() reads the adapter count behind a
 * PullToRefreshListView and returns -1 before any adapter exists, so idleUntil can wait for a
 * load. pull() drives a pull from the start or the end, and mode() reads which pulls the list
 * allows. The expected counts, such as 3 and 2, are the rows the test server returns for each
 * company.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.mode;
import static com.alvator.xxsy.AppTestSupport.network;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.pull;
import static com.alvator.xxsy.activity.CompanyTestSupport.open;
import static com.alvator.xxsy.activity.CompanyTestSupport.scrollTo;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.tap;
import static com.alvator.xxsy.AppTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The company page's notices and the paged company screens: notices, news, reports. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListsTest {
	/**
	 * Builds any of the list activities with only the secuCode extra set.
	 */
	private static <T extends Activity> T screen(Class<T> type, String secuCode) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("secuCode", secuCode);
		return Robolectric.buildActivity(type, i).setup().get();
	}

	private static int rows(PullToRefreshListView list) {
		return list.getRefreshableView().getAdapter() == null ? -1 : list.getRefreshableView().getAdapter().getCount();
	}

	/** The company page scrolled to its profile row and that row's tab touched: the page it shows. */
	private static View profilePage(CompanyActivity a, int tab, int page) {
		// Row 3 of the company page list is the profile row. Touching one of its tabs must put the
		// matching entry of pages first in contentContainer, and that view is returned for the
		// caller to search.
		scrollTo(a, 3);
		touch(a.profileView.rootView.findViewById(tab));
		View card = (View) a.profileView.pages.get(page);
		assertEquals(card, a.profileView.contentContainer.getChildAt(0));
		return card;
	}

	@Test
	public void noticesTabAndMoreOpenPagedNotices() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		View card = profilePage(a, R.id.secondTab, 1);
		ListView shown = (ListView) card.findViewById(R.id.lv_list);
		idleUntil(() -> shown.getAdapter() != null, 10000);
		// The card shows three notices, and its more link opens CompanyNoticeActivity. There a
		// pull-down reload keeps the same three rows, and the mode stays PULL_FROM_START.
		assertEquals(3, shown.getAdapter().getCount());
		touch(card.findViewById(R.id.tv_more));
		CompanyNoticeActivity n = next(a, CompanyNoticeActivity.class);
		idleUntil(() -> rows(n.refreshListView) == 3, 10000);
		assertEquals(Mode.PULL_FROM_START, mode(n.refreshListView));
		pull(n.refreshListView, true);
		assertEquals(3, rows(n.refreshListView));
	}

	@Test
	public void noticeOpensItsPdf() {
		start();
		CompanyNoticeActivity n = screen(CompanyNoticeActivity.class, "830003");
		idleUntil(() -> rows(n.refreshListView) == 2, 10000);
		// Idling once more lays out the list, so getChildAt(0) returns the first row.
		ShadowLooper.idleMainLooper();
		View row = n.refreshListView.getRefreshableView().getChildAt(0);
		String title = ((TextView) row.findViewById(R.id.company_news_title)).getText().toString();
		assertEquals("关于取得医疗器械注册证的公告", title);
		// Tapping a notice starts an ACTION_VIEW intent typed application/pdf. Its path must point
		// to a non-empty local file, so the PDF has been written before the viewer starts.
		tap(row);
		idleUntil(() -> shadowOf(n).peekNextStartedActivity() != null, 10000);
		Intent view = shadowOf(n).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertTrue(new java.io.File(view.getData().getPath()).length() > 0);
	}

	/** The company page's third tab holds rows that open this company's news and its reports, each paged. */
	@Test
	public void thirdTabOpensPagedNewsAndReports() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		View card = profilePage(a, R.id.thirdTab, 2);
		touch(card.findViewById(R.id.company_news_row));
		CompanyNewsActivity c = next(a, CompanyNewsActivity.class);
		idleUntil(() -> rows(c.newsListView) == 3, 10000);
		pull(c.newsListView, true);
		assertEquals(3, rows(c.newsListView));
		assertEquals(Mode.PULL_FROM_START, mode(c.newsListView));
		touch(card.findViewById(R.id.company_report_row));
		CompanyReportActivity r = next(a, CompanyReportActivity.class);
		idleUntil(() -> rows(r.refreshListView) == 2, 10000);
		pull(r.refreshListView, true);
		assertEquals(2, rows(r.refreshListView));
	}

	/** An empty next page ends paging; a failed load stops the spinner too (notices, news, reports). */
	@Test
	public void pagingEndsAndFailuresStopTheSpinner() {
		start();
		CompanyNoticeActivity n = screen(CompanyNoticeActivity.class, "830001");
		CompanyNewsActivity c = screen(CompanyNewsActivity.class, "830001");
		CompanyReportActivity r = screen(CompanyReportActivity.class, "830001");
		PullToRefreshListView[] lists = { n.refreshListView, c.newsListView, r.refreshListView };
		int[] counts = { 3, 3, 2 };
		for (int i = 0; i < 3; i++) {
			PullToRefreshListView l = lists[i];
			idleUntil(() -> rows(l) > 0, 10000);
			// Mode.BOTH turns on the pull from the end. An empty next page leaves the count
			// unchanged and sets the mode back to PULL_FROM_START, which ends paging.
			l.setMode(Mode.BOTH);
			pull(l, false);
			assertEquals(counts[i], rows(l));
			assertEquals(Mode.PULL_FROM_START, mode(l));
		}
		// Nothing is asserted here: with the network off, each pull-down must still complete,
		// which is the failed-load path named in the method comment.
		network(false);
		for (PullToRefreshListView l : lists) {
			pull(l, true);
		}
	}
}
