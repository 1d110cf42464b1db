/*
 * Opens feedback from About's third row and submits text by clicking the action bar's right
 * button. Each check reads the latest toast. Tests cover a logged-in user whose post closes the
 * screen, a user id with no nickname being sent to the nickname screen first, and blank or
 * over-length text refused with no post.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Feedback (About's third row) against stubs/server: the nickname, empty and length checks, then the post. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
	@Before
	public void setUp() {
		AppTestSupport.start();
	}

	/**
	 * AppTestSupport.next takes the screen About asked to start and returns it as a
	 * FeedBackActivity.
	 */
	private static FeedBackActivity open() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		about.findViewById(R.id.version_actionlayout02).performClick();
		return AppTestSupport.next(about, FeedBackActivity.class);
	}

	private static String submit(FeedBackActivity a, String text) {
		a.contentEdit.setText(text);
		// Resetting the toasts first makes the return value come from this click alone, or null if
		// the click showed none.
		ShadowToast.reset();
		a.findViewById(R.id.actionbar_right_textview).performClick();
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void feedbackPostsAndCloses() {
		AppTestSupport.loginNewUser();
		FeedBackActivity a = open();
		// The text is 300 characters with two spaces on each side, 304 in all. It is accepted, so
		// the length check passes only if the surrounding whitespace is trimmed first.
		char[] longest = new char[300];
		Arrays.fill(longest, '图');
		a.contentEdit.setText("  " + new String(longest) + "  ");
		a.findViewById(R.id.actionbar_right_textview).performClick();
		idleUntil(a::isFinishing, 10000);
		ShadowLooper.idleMainLooper();
		assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNicknameOpensNicknameScreenFirst() {
		Context c = RuntimeEnvironment.getApplication();
		// A user id is stored but no USER_NICK, which the test expects to trigger the no-nickname
		// alert and open AccountUpdateNickActivity.
		PrefsWriter.putString(c, "USER_INFO", "USER_ID", "u" + AppTestSupport.newPhone());
		FeedBackActivity a = open();
		assertEquals(a.getString(R.string.feedback_no_nick_alert), submit(a, "有内容"));
		assertEquals(AccountUpdateNickActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertFalse(a.isFinishing());
	}

	@Test
	public void emptyOrTooLongIsRefusedWithoutPosting() {
		AppTestSupport.loginNewUser();
		FeedBackActivity a = open();
		// Text made only of spaces counts as empty.
		assertEquals(a.getString(R.string.feedback_no_content_alert), submit(a, "   "));
		// 301 characters is one over the limit.
		char[] tooLong = new char[301];
		Arrays.fill(tooLong, '字');
		assertEquals("字数不能超过300字", submit(a, new String(tooLong)));
		assertNull(shadowOf(a).getNextStartedActivity());
		// Letting time pass and then finding the screen still open shows that no post ran later
		// and closed it.
		AppTestSupport.settle(500);
		assertFalse(a.isFinishing());
	}
}
