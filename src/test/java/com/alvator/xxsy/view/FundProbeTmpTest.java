package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.idleUntil;

import android.widget.ListView;
import android.view.View;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FundProbeTmpTest {
	@Test
	public void probe() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
		AppTestSupport.signApp();
		AppManager.setRefreshFlag("");
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", 0);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		((android.widget.RadioGroup) a.findViewById(R.id.maintab_group)).check(R.id.quoteTab);
		TabbedPanel f = org.robolectric.util.ReflectionHelpers.getField(a, "fundView");
		ListView lv = f.listPage.listView.getRefreshableView();
		idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 10000);
		System.out.println("PROBE count=" + lv.getAdapter().getCount() + " children=" + lv.getChildCount() + " h=" + lv.getHeight());
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			System.out.println("PROBE row " + i + " " + v);
		}
		((android.widget.RadioGroup) f.rootView.findViewById(R.id.radio_group)).check(R.id.title_research);
		ListView g = f.gridPage.listView.getRefreshableView();
		idleUntil(() -> g.getAdapter() != null, 10000);
		System.out.println("PROBE wx=" + g.getAdapter().getCount() + " children=" + g.getChildCount());
		((android.widget.RadioGroup) f.rootView.findViewById(R.id.radio_group)).check(R.id.title_judgement);
		ListView d = f.detailPage.listView.getRefreshableView();
		idleUntil(() -> d.getAdapter() != null, 10000);
		System.out.println("PROBE news=" + d.getAdapter().getCount());
		((android.widget.RadioGroup) f.rootView.findViewById(R.id.radio_group)).check(R.id.title_report);
		ListView r = f.chartPage.listView.getRefreshableView();
		idleUntil(() -> r.getAdapter() != null, 10000);
		System.out.println("PROBE rep=" + r.getAdapter().getCount());
		((android.widget.RadioGroup) f.rootView.findViewById(R.id.radio_group)).check(R.id.title_summary);
		ListView s = f.summaryPage.listView.getRefreshableView();
		idleUntil(() -> s.getAdapter() != null, 10000);
		System.out.println("PROBE not=" + s.getAdapter().getCount() + " child " + s.getChildCount());
		for (ListView x : new ListView[] { g, d, r, s }) for (int i = 0; i < 3; i++) System.out.println("PROBE " + x.getAdapter().getView(i, null, x));
	}
}
