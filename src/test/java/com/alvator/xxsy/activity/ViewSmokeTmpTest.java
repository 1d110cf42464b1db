package com.alvator.xxsy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.alvator.xxsy.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ViewSmokeTmpTest {
	@Before
	public void sign() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("SMOKE UNCAUGHT in " + t); e.printStackTrace(System.out); });
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.signatures = new Signature[] { new Signature("3082010a0282010100c0ffee") };
	}

	static void settle() throws Exception {
		for (int i = 0; i < 15; i++) { Thread.sleep(200); ShadowLooper.idleMainLooper(); }
	}

	static Object f(Object o, String n) {
		try { java.lang.reflect.Field x = o.getClass().getDeclaredField(n); x.setAccessible(true); return x.get(o); } catch (Exception e) { return "ERR " + e; }
	}

	static int size(Object o) { return o instanceof java.util.List ? ((java.util.List) o).size() : -1; }

	void run(String name, Runnable r) {
		try { r.run(); System.out.println("SMOKE ok " + name); } catch (Throwable e) { System.out.println("SMOKE FAIL " + name); e.printStackTrace(System.out); }
	}

	@Test
	public void tabs() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		int[] ids = { R.id.stockPoolTab, R.id.quoteTab, R.id.strategyTab, R.id.noticeTab, R.id.homeTab };
		for (int id : ids) {
			run("tab " + id, () -> a.tabGroup.check(id));
			settle();
		}
		System.out.println("SMOKE home tabNames=" + f(a.attentionView, "tabNames"));
		a.tabGroup.check(R.id.quoteTab); settle();
		RadioGroup g = (RadioGroup) a.fundView.rootView.findViewById(R.id.radio_group);
		for (int id : new int[] { R.id.title_research, R.id.title_judgement, R.id.title_report, R.id.title_summary, R.id.title_news }) {
			run("fund " + id, () -> g.check(id));
			settle();
		}
		System.out.println("SMOKE fund list=" + size(f(a.fundView.listPage, "items")) + " grid=" + size(f(a.fundView.gridPage, "items")) + " detail=" + size(f(a.fundView.detailPage, "items")) + " report=" + size(f(a.fundView.chartPage, "items")) + " notice=" + size(f(a.fundView.summaryPage, "items")));
		a.tabGroup.check(R.id.strategyTab); settle();
		RadioGroup g2 = (RadioGroup) a.infoView.rootView.findViewById(R.id.page_radio_group);
		run("info trend", () -> g2.check(R.id.title_trend)); settle();
		run("info realtime", () -> g2.check(R.id.title_realtime)); settle();
		run("menu", () -> { a.menuView.refreshUserInfo(); a.menuView.setUpdateVisibility(View.VISIBLE); a.menuView.secondModeButton.performClick(); a.menuView.firstModeButton.performClick(); });
		settle();

		Intent in = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("name", "x").putExtra("secuCode", System.getProperty("smoke.code", "430001"));
		CompanyActivity c = Robolectric.buildActivity(CompanyActivity.class, in).setup().get();
		settle();
		System.out.println("SMOKE company rows=" + (c.adapter == null ? -1 : c.adapter.getCount()));
		if (c.adapter != null) {
			for (int i = 0; i < c.adapter.getCount(); i++) {
				final int k = i;
				run("company row " + i, () -> c.adapter.getView(k, null, (ViewGroup) c.listView.getRefreshableView()));
				settle();
			}
		}
		View[] roots = { c.sharePriceView.rootView, c.financeView.rootView, c.profileView.rootView };
		for (View root : roots) {
			for (int id : new int[] { R.id.secondTab, R.id.thirdTab, R.id.firstTab }) {
				View b = root.findViewById(id);
				if (b == null || b.getVisibility() != View.VISIBLE) { System.out.println("SMOKE skip " + id); continue; }
				run("ctab " + id, () -> {
					b.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
					b.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 1, 1, 0));
				});
				try { settle(); } catch (Exception e) {}
			}
		}
		System.out.println("SMOKE leader needsLoad=" + c.sharePriceView.fundPage.needsLoad + " owner=" + c.sharePriceView.infoPage.needsLoad + " fin=" + c.financeView.fundPage.needsLoad);
	}
}
