/*
 * Each of the three runs writes different preferences and then calls follow(). NAME_ASCENDING runs
 * them in the order firstRun, laterRunAsGuest, laterRunWithStoredAccount, all against the one
 * application context c. follow() builds each screen from the intent the previous screen started.
 * It pages through a guide if the screen has one, then lets settle() wait for the next start and
 * save the picture. The chain ends when a screen starts nothing in time.
 */
package com.alvator.xxsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.PrefsWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (stubs/start-app.sh): launches the manifest's launcher activity, follows the screens it
 * opens, saves target/screens/<Activity>.png of each and prints which activity shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppStart {
	private final Context c = RuntimeEnvironment.getApplication();

	@Test
	public void firstRun() throws Exception {
		follow("first run");
	}

	@Test
	public void laterRunAsGuest() throws Exception {
		// Setting GUIDE_ISFIRST to 1 in GUIDE_FILE is the only setup this run adds beyond what
		// firstRun has.
		PrefsWriter.putInt(c, "GUIDE_FILE", "GUIDE_ISFIRST", 1);
		follow("later run, guest");
	}

	@Test
	public void laterRunWithStoredAccount() throws Exception {
		PrefsWriter.putInt(c, "GUIDE_FILE", "GUIDE_ISFIRST", 1);
		// Both login arguments are the DES form: the preferences keep it, and the server registers
		// the md5 of that same string, as a local login leaves them.
		String phone = AppTestSupport.newPhone(), pwd = EncryptUtils.encryptDes("secret1", "ENCRYPTION_KEY_PLACEHOLDER");
		AppTestSupport.login(phone, pwd, pwd);
		follow("later run, stored account " + phone);
	}

	private void follow(String run) throws Exception {
		// The app signs its requests with this certificate, so it is set before the launcher
		// activity is built.
		AppTestSupport.signApp();
		Intent next = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		StringBuilder path = new StringBuilder();
		// next becomes null when a screen starts no activity, and that ends the walk.
		while (next != null) {
			// The class comes from the started intent's component, and the intent itself is
			// passed, so the new screen sees the extras the previous one sent.
			Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			String name = a.getClass().getSimpleName();
			path.append(path.length() == 0 ? "" : " -> ").append(name);
			System.out.println("[" + run + "] shows " + name);
			ViewPager guide = (ViewPager) a.findViewById(R.id.guide_viewpager);
			if (guide != null) {
				// The loop starts at page 1 because page 0 already shows. Each jump skips the
				// scroll animation, and idle() runs the work it posts before the next page.
				for (int i = 1; i < guide.getAdapter().getCount(); i++) {
					guide.setCurrentItem(i, false);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			// The guide screen gets 0 ms because only its picture is wanted. Other screens get up
			// to 5000 ms of real time to start the next activity.
			next = settle(a, guide != null ? 0 : 5000);
			if (guide != null) {
				long t = SystemClock.uptimeMillis();
				// A down and up at (100, 100) on the guide's last page. Whatever that tap starts
				// replaces the result of the 0 ms settle.
				guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
				guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
				next = shadowOf(a).getNextStartedActivity();
			}
		}
		System.out.println("[" + run + "] " + path);
	}

	/** Runs the screen up to ms (real time, requests answer meanwhile), saves its PNG, returns what it opened. */
	private Intent settle(Activity a, long ms) throws Exception {
		// The wall clock is used because server answers arrive on real threads, which the looper's
		// virtual time does not advance.
		long end = System.currentTimeMillis() + ms;
		// peek leaves the intent queued, so the getNextStartedActivity call at the end still
		// returns it.
		while (shadowOf(a).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			// Each round moves the looper 200 ms ahead and then sleeps 50 ms so background answers
			// can arrive.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(50);
		}
		View decor = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		// The directory comes from the screens system property, default target/screens. The file
		// is named after the activity, so a later run showing the same screen overwrites its PNG.
		File f = new File(System.getProperty("screens", "target/screens"), a.getClass().getSimpleName() + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// This consumes the queued intent. It is null when nothing started before the deadline.
		return shadowOf(a).getNextStartedActivity();
	}
}
