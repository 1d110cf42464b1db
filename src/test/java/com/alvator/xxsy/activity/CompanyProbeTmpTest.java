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
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		System.out.println("PROBE1 children=" + a.listView.getRefreshableView().getChildCount()+" h="+a.listView.getRefreshableView().getHeight());
		idleUntil(() -> a.sharePriceView != null, 5000);
		System.out.println("PROBE fin=" + a.financeView + " prof=" + a.profileView + " flag=" + a.flag + " rows=" + a.adapter.getCount());
	}
}
