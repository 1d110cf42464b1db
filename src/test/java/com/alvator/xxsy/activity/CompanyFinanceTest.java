/*
 * Tests the finance cards of CompanyActivity and the CompanyFinanceActivity screen against the
 * test server. table() searches a view tree for the scrolling valuation table, and finance()
 * builds CompanyFinanceActivity directly from its two intent extras. The tests wait with idleUntil
 * for server-built views before they tap legends, table rows and detail links. network(false) and
 * network(true) reach the failed-load and retry paths.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.activity.CompanyTestSupport.drawableRes;
import static com.alvator.xxsy.AppTestSupport.network;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.activity.CompanyTestSupport.open;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.tap;
import static com.alvator.xxsy.AppTestSupport.tapAt;
import static com.alvator.xxsy.AppTestSupport.touch;
import static com.alvator.xxsy.activity.CompanyTestSupport.scrollTo;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.view.profile.ProfileCard;
import com.obbenor.compoments.TableChartCanScroll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The company page's valuation table and finance summary, and CompanyFinanceActivity. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFinanceTest {
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Depth-first search that returns the first TableChartCanScroll found, the view itself
	 * included, or null when the tree has none. The null lets a caller poll until the table has
	 * been added. For a view that is not a ViewGroup the loop condition fails at once, so leaves
	 * end the search.
	 */
	private static TableChartCanScroll table(View v) {
		if (v instanceof TableChartCanScroll) {
			return (TableChartCanScroll) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TableChartCanScroll t = table(((ViewGroup) v).getChildAt(i));
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	private static CompanyFinanceActivity finance(String companyCode, String name) {
		// Sets only the companyCode and name extras, so a test can open any code, including one
		// the server has no data for.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyFinanceActivity.class).putExtra("companyCode", companyCode).putExtra("name", name);
		return Robolectric.buildActivity(CompanyFinanceActivity.class, i).setup().get();
	}

	@Test
	public void valuationRowOpensThatCompany() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		View card = a.financeView.quotePage.view;
		idleUntil(() -> table(card) != null, 10000);
		assertEquals("同转让方式的新三板公司估值对比", text(card, R.id.profileTitle));
		// Taps at x 5 and a y of 2.5 × 140 dp × density, which is 350 dp down the table. That row
		// belongs to 830002, so a new CompanyActivity opens for it.
		tapAt(table(card), 5, 2.5f * 140 * AppManager.getDensity());
		CompanyActivity other = next(a, CompanyActivity.class);
		assertEquals("绿源环保", text(other.getWindow().getDecorView(), R.id.stock_name_text_view));
		assertEquals("830002", text(other.getWindow().getDecorView(), R.id.stock_code_text_view));
			// a valuation chart without a title still makes its card
		assertEquals("", text(new ProfileCard(a, "null@", null).view, R.id.profileTitle));
	}

	@Test
	public void financeSummaryChartWithTogglesOpensFinanceTables() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		// The finance view's second tab swaps in fundPage. Its legend appears after the data
		// loads, with three entries; the second starts unchecked and a tap checks it.
		tap(a.financeView.rootView.findViewById(R.id.secondTab));
		View page = a.financeView.fundPage.view;
		assertEquals(page, a.financeView.contentContainer.getChildAt(0));
		idleUntil(() -> page.findViewById(R.id.legends_layout) != null, 10000);
		LinearLayout l = (LinearLayout) page.findViewById(R.id.legends_layout);
		idleUntil(() -> l.getChildCount() == 3, 10000);
		assertEquals("财务摘要", text(page, R.id.tv_function_name));
		ImageButton profit = (ImageButton) l.getChildAt(1).findViewById(R.id.image);
		assertEquals(R.drawable.check_off, drawableRes(profit));
		tap(profit);
		assertEquals(R.drawable.check_on, drawableRes(profit));
		// Row 2 of the page list is scrolled into place before its details link is touched.
		scrollTo(a, 2);
		touch(page.findViewById(R.id.tv_details));
		CompanyFinanceActivity f = next(a, CompanyFinanceActivity.class);
		// The finance screen's companyCode extra is 20001 rather than the stock code. It shows
		// three titled panels, whose lists hold four rows for the first panel and five for the
		// others.
		idleUntil(() -> f.chartContainer.getChildCount() == 3, 10000);
		assertEquals("20001", f.getIntent().getStringExtra("companyCode"));
		assertEquals("利润表", text(f.performanceView.root, R.id.title_text));
		assertEquals("成长能力", text(f.yieldView.root, R.id.title_text));
		assertEquals("资产结构", text(f.assetView.root, R.id.title_text));
		View[] panels = { f.performanceView.root, f.yieldView.root, f.assetView.root };
		for (int i = 0; i < 3; i++) {
			ListView rows = (ListView) panels[i].findViewById(R.id.listView);
			idleUntil(() -> rows.getAdapter() != null, 10000);
			assertEquals(text(panels[i], R.id.title_text), i == 0 ? 4 : 5, rows.getAdapter().getCount());
		}
	}

	/** No data shows the no-data image, a failed request the failed image; retry loads the tables. */
	@Test
	public void financeEmptyErrorAndRetry() {
		start();
		// Code 99999 returns no data: the title layout becomes visible with the no-data image on
		// shareButton, and no charts are added.
		CompanyFinanceActivity empty = finance("99999", "无");
		idleUntil(() -> empty.titleLayout.getVisibility() == View.VISIBLE, 10000);
		assertEquals(R.drawable.finance_no_data, drawableRes(empty.shareButton));
		assertEquals(0, empty.chartContainer.getChildCount());
		// With the network off, the same layout shows the failed image. shareButton doubles as the
		// retry control: once the network is back, clicking it loads three charts and hides the
		// title layout.
		network(false);
		CompanyFinanceActivity f = finance("20001", "华信科技");
		idleUntil(() -> f.titleLayout.getVisibility() == View.VISIBLE, 10000);
		assertEquals(R.drawable.finance_load_failed, drawableRes(f.shareButton));
		network(true);
		f.shareButton.performClick();
		idleUntil(() -> f.chartContainer.getChildCount() == 3, 10000);
		assertEquals(View.GONE, f.titleLayout.getVisibility());
	}
}
