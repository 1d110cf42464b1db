/*
 * Steps through the four-page guide to its last page, then checks the two exits. A tap released on
 * that page opens login, and the last page's button opens main. Either way the guide finishes.
 */
package com.alvator.xxsy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four-page guide: a release on the last page opens login, Fragment4's button opens main. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	private GuidePagerActivity toLastPage() {
		// The app is signed before the guide is built.
		AppTestSupport.signApp();
		GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Pages 1 to 3 are set without animation. The idle that follows runs the page-change work
		// the pager posts.
		for (int i = 1; i < 4; i++) {
			pager.setCurrentItem(i, false);
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return guide;
	}

	@Test
	public void releaseOnLastPageOpensLogin() {
		GuidePagerActivity guide = toLastPage();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point 50 ms apart make a tap with no swipe. The test expects it
		// to open login and finish the guide.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void lastPageButtonOpensMain() {
		GuidePagerActivity guide = toLastPage();
		guide.findViewById(R.id.imageView1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
