/*
 * Tests the share-price view of CompanyActivity, whose three tabs show a company summary card, a
 * leaders page and an ownership pie, and the screens that the summary and leaders open. The
 * leaders and ownership pages fill from the server only when first shown. The tests therefore
 * check for an empty adapter before the tab tap and wait with idleUntil after it.
 * leadersAndOwnershipLoadOnce removes loaded data and taps the tabs again to show no second load
 * happens, ending with both needsLoad flags false.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.settle;
import static com.alvator.xxsy.activity.CompanyTestSupport.drawableRes;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.activity.CompanyTestSupport.open;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.view.tab.StockTabView;
import com.obbenor.chart.PieBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The company page's profile tabs (summary, leaders, ownership) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void summaryMoreOpensCompanySummary() {
		start();
		// quotePage of sharePriceView is the summary card. Its context is the CompanyActivity,
		// which is used to find the summary screen the card starts.
		View card = open("华信科技", "830001").sharePriceView.quotePage.view;
		idleUntil(() -> text(card, R.id.tv_company_name).length() > 0, 10000);
		assertEquals("华信科技股份有限公司", text(card, R.id.tv_company_name));
		tap(card.findViewById(R.id.tv_more));
		CompanySummaryActivity s = next((CompanyActivity) card.getContext(), CompanySummaryActivity.class);
		ShadowLooper.idleMainLooper();
		// The summary screen repeats the card's company name, industry and summary text. The
		// summary must also be non-empty, so the equality cannot pass on two blanks.
		assertEquals("华信科技股份有限公司", text(s.getWindow().getDecorView(), R.id.tv_chicang_name));
		assertEquals(text(card, R.id.tv_industry_name), text(s.getWindow().getDecorView(), R.id.tv_chicang_trade));
		assertEquals(text(card, R.id.tv_summary_content), s.detailView.getText().toString());
		assertTrue(s.detailView.length() > 0);
	}

	@Test
	public void leadersLoadOnFirstShowAndOpenTeamThenMember() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		View page = a.sharePriceView.fundPage.rootView;
		ListView leaders = (ListView) page.findViewById(R.id.infoList);
		// A null adapter before the tab is tapped shows that the leaders list is not loaded when
		// the page opens.
		assertNull(leaders.getAdapter());
		tap(a.sharePriceView.rootView.findViewById(R.id.secondTab));
		assertEquals(page, a.sharePriceView.contentContainer.getChildAt(0));
		idleUntil(() -> leaders.getAdapter() != null, 10000);
		// The card lists three leaders, while CompanyTeamActivity lists four.
		assertEquals(3, leaders.getAdapter().getCount());
		tap(page.findViewById(R.id.infoMore));
		CompanyTeamActivity team = next(a, CompanyTeamActivity.class);
		idleUntil(() -> team.memberAdapter != null, 10000);
		assertEquals(4, team.memberAdapter.getCount());
		// Idling lays out memberList, so getChildAt(0) exists to be tapped.
		ShadowLooper.idleMainLooper();
		tap(team.memberList.getChildAt(0));
		CompanyTeamGeneralActivity member = next(team, CompanyTeamGeneralActivity.class);
		View m = member.getWindow().getDecorView();
		assertEquals("王建国", text(m, R.id.tv_leader_name));
		// The expected strings keep the screen's leading spaces and tabs exactly as it formats
		// them.
		assertEquals("  董事长", text(m, R.id.tv_position));
		assertEquals("1968-03", text(m, R.id.tv_birthYM));
		assertEquals("2008-05", text(m, R.id.tv_inDate));
		assertTrue(text(m, R.id.tv_background).startsWith("\t\t\t王建国，男"));
			// a member without dates shows dashes
		Intent noDates = new Intent(member, CompanyTeamGeneralActivity.class).putExtra("leaderName", "王建国");
		View d = Robolectric.buildActivity(CompanyTeamGeneralActivity.class, noDates).setup().get().getWindow().getDecorView();
		assertEquals("- -", text(d, R.id.tv_birthYM));
		assertEquals("- -", text(d, R.id.tv_inDate));
	}

	@Test
	public void ownershipPieWithLegendToggles() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		tap(a.sharePriceView.rootView.findViewById(R.id.thirdTab));
		View page = a.sharePriceView.infoPage.view;
		assertEquals(page, a.sharePriceView.contentContainer.getChildAt(0));
		idleUntil(() -> page.findViewById(R.id.pb_shareholder) != null, 10000);
		PieBoard pie = (PieBoard) page.findViewById(R.id.pb_shareholder);
		ImageButton first = (ImageButton) page.findViewById(R.id.legend_iv01);
		ImageButton second = (ImageButton) page.findViewById(R.id.legend_iv02);
		// Waits for the pie's three data sets. The first legend starts selected with label 0
		// shown; after tapping the first and then the second, label 0 is hidden, label 1 is shown
		// and the legend images swap.
		idleUntil(() -> pie.getDataSets() != null && pie.getDataSets().size() == 3, 10000);
		assertEquals("股权结构", text(page, R.id.tv_function_name));
		assertEquals(R.drawable.radiobox_sharehold_selected, drawableRes(first));
		assertTrue(pie.isShowLabelByIndex(0));
		tap(first);
		tap(second);
		assertFalse(pie.isShowLabelByIndex(0));
		assertTrue(pie.isShowLabelByIndex(1));
		assertEquals(R.drawable.radiobox_sharehold_normal, drawableRes(first));
		assertEquals(R.drawable.radiobox_sharehold_selected, drawableRes(second));
	}

	/** Leaders and ownership load on the first show only, from the list's tabs or the sticky ones. */
	@Test
	public void leadersAndOwnershipLoadOnce() {
		start();
		CompanyActivity a = open("华信科技", "830001");
		StockTabView tabs = a.sharePriceView;
		ListView leaders = (ListView) tabs.fundPage.rootView.findViewById(R.id.infoList);
		// The first show comes through the sticky tabs: firstTabTwo loads the leaders, and
		// firstTabThree loads the ownership chart as the chart container's single child.
		tap(a.firstTabTwo);
		assertEquals(tabs.fundPage.rootView, tabs.contentContainer.getChildAt(0));
		idleUntil(() -> leaders.getAdapter() != null, 10000);
		tap(a.firstTabThree);
		View chart = tabs.infoPage.view.findViewById(R.id.rl_chart_container);
		idleUntil(() -> ((android.view.ViewGroup) chart).getChildCount() == 1, 10000);
		// Clearing the adapter exposes any reload. After the tabs are tapped again through the
		// list and the sticky bar and 500 ms have settled, the adapter must still be null and the
		// chart container must still hold one child.
		leaders.setAdapter(null);
		tap(tabs.rootView.findViewById(R.id.secondTab));
		tap(a.firstTabThree);
		tap(tabs.rootView.findViewById(R.id.thirdTab));
		settle(500);
		assertNull(leaders.getAdapter());
		assertEquals(1, ((android.view.ViewGroup) chart).getChildCount());
		assertFalse(tabs.fundPage.needsLoad || tabs.infoPage.needsLoad);
	}
}
