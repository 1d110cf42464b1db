package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Company tests' shared steps: a guest start, the company page as a watch-list row opens it, taps. */
final class CompanyTestSupport {
	private CompanyTestSupport() {
	}

	/** The state the launcher leaves (guest, signed package) with the quote timer period timerMs. */
	static void start(int timerMs) {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
		AppTestSupport.signApp();
		AppManager.getActivityStack().clear();
		AppManager.setRefreshFlag("");
		ReflectionHelpers.setStaticField(StringUtils.class, "lastClickTime", 0L);
		PrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", AccountTestSupport.GUEST);
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", timerMs);
	}

	static org.robolectric.android.controller.ActivityController<CompanyActivity> controller;

	/** CompanyActivity with the extras CompanyRowClickListener puts, scrolled through once so all four rows are built. */
	static CompanyActivity open(String name, String secuCode) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("name", name).putExtra("secuCode", secuCode);
		controller = Robolectric.buildActivity(CompanyActivity.class, i).setup();
		CompanyActivity a = controller.get();
		idleUntil(() -> a.adapter != null, 10000);
		for (int k : new int[] { 1, 2, 3, 0 }) {
			scrollTo(a, k);
		}
		return a;
	}

	static void scrollTo(CompanyActivity a, int row) {
		((ListView) a.listView.getRefreshableView()).setSelection(row);
		ShadowLooper.idleMainLooper();
	}

	/** A finger down and up on v, later than the last tap (the app drops taps within 800 ms). */
	static void tap(View v) {
		tapAt(v, 1, 1);
	}

	static void tapAt(View v, float x, float y) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/** The next activity a started, checked by class, built from its intent. */
	static <T extends Activity> T next(Activity a, Class<T> type) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Turns every network of the device off or on (requests fail fast when none is connected). */
	static void network(boolean on) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		for (NetworkInfo n : cm.getAllNetworkInfo()) {
			shadowOf(n).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		}
	}

	/** Lets running requests answer for a while (when checking that nothing more happens). */
	static void settle() {
		for (int i = 0; i < 25; i++) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static int drawableRes(android.widget.ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}
}
