package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;

import android.content.Intent;
import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.utils.PrefsWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyProbeTmpTest {
	@Test
	public void probe() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
		AppTestSupport.signApp();
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", 0);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("name", "康泰医疗").putExtra("secuCode", "830003");
		CompanyActivity a = Robolectric.buildActivity(CompanyActivity.class, i).setup().get();
		idleUntil(() -> a.adapter != null, 10000);
		System.out.println("PROBE0 children=" + a.listView.getRefreshableView().getChildCount()+" h="+a.listView.getRefreshableView().getHeight());
		for (int k = 1; k < 4; k++) { a.listView.getRefreshableView().setSelection(k); org.robolectric.shadows.ShadowLooper.idleMainLooper();
		System.out.println("PROBEk "+k+" first="+a.listView.getRefreshableView().getFirstVisiblePosition()+" tabs "+a.tabFrameFirst.getVisibility()+a.tabFrameSecond.getVisibility()+a.tabFrameThird.getVisibility()+" "+a.sharePriceView+a.financeView+a.profileView); }
		System.out.println("PROBE1 children=" + a.listView.getRefreshableView().getChildCount()+" h="+a.listView.getRefreshableView().getHeight());
		idleUntil(() -> a.sharePriceView != null, 5000);
		System.out.println("PROBE fin=" + a.financeView + " prof=" + a.profileView + " flag=" + a.flag + " rows=" + a.adapter.getCount());
	}
}
