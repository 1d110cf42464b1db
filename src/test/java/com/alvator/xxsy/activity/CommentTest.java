/*
 * Drives NewsDetailActivity's comment area under Robolectric. Each test starts from
 * AppTestSupport.start(), opens a fresh article with article(), taps the reply button to reveal
 * the input bar, and submits text through send(). article() builds the Focused subclass, so the
 * screen finds a focused input as it would on a device. comments() and started() read the list
 * adapter and the next launched activity, and the tests poll them with idleUntil until the
 * server's replies have arrived.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Comments under an article in NewsDetailActivity: the list and posting, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	@Before
	public void setUp() {
		AppTestSupport.start();
	}

	/**
	 * Returns -1 while the list has no adapter yet, so a poll for a count such as 1 keeps waiting
	 * until the first load has set one.
	 */
	private static int comments(NewsDetailActivity d) {
		ListView l = (ListView) d.findViewById(R.id.commentlist_view);
		return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
	}

	/**
	 * Idles the main looper first so that posted click work, including any startActivity, has run.
	 * Returns the launched class name, or null when nothing was started; getNextStartedActivity
	 * consumes the intent, so the next call sees the following launch.
	 */
	private static String started(NewsDetailActivity d) {
		ShadowLooper.idleMainLooper();
		Intent i = shadowOf(d).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** Robolectric's Activity.getCurrentFocus() stays null although the input has focus; on a device it is the input. */
	public static class Focused extends NewsDetailActivity {
		@Override
		public View getCurrentFocus() {
			return getWindow().getDecorView().findFocus();
		}
	}

	/** The detail screen of an item no other test comments on, its comment list loaded. */
	private static NewsDetailActivity article(String type) {
		// The item id is "c" plus a fresh phone number, so each call gets an id that no other test
		// posts under. The wait for one adapter row is the state these tests treat as loaded.
		NewsDetailActivity d = Robolectric.buildActivity(Focused.class, NewsDetailTest.detail("c" + AppTestSupport.newPhone(), type)).setup().get();
		idleUntil(() -> comments(d) == 1, 10000);
		return d;
	}

	private static void send(NewsDetailActivity d, String text) {
		// Clicking pic_button submits the text. Idling afterwards runs the posted checks, so a
		// refusal toast can be read as soon as send returns.
		d.commentInput.setText(text);
		d.findViewById(R.id.pic_button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void postedCommentIsListedAfterReload() {
		AppTestSupport.loginNewUser();
		NewsDetailActivity d = article("2");
		idleUntil(() -> comments(d) == 1, 10000);
		d.findViewById(R.id.reply_button).performClick();
		assertEquals(View.VISIBLE, d.inputBar.getVisibility());
		assertEquals(View.GONE, d.replyBar.getVisibility());
		// A successful post hides the input bar and updates the count label, which then ends in a
		// tab and 1. The first list row must then hold the posted text, the input must be empty
		// and the reply bar visible again.
		send(d, "好文章，值得一读");
		idleUntil(() -> d.inputBar.getVisibility() == View.GONE, 10000);
		idleUntil(() -> ((TextView) d.findViewById(R.id.comment_count_show)).getText().toString().endsWith("\t1"), 10000);
		ListView l = (ListView) d.findViewById(R.id.commentlist_view);
		TextView content = (TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.comment_content);
		assertEquals("好文章，值得一读", content.getText().toString());
		assertEquals("", d.commentInput.getText().toString());
		assertEquals(View.VISIBLE, d.replyBar.getVisibility());
	}

	@Test
	public void guestIsSentToLoginAndDefaultNicknameToSetOne() { // start() leaves a guest
		NewsDetailActivity d = article("1");
		// A guest's reply click only launches LoginActivity; the input bar stays hidden.
		d.findViewById(R.id.reply_button).performClick();
		assertEquals(LoginActivity.class.getName(), started(d));
		assertEquals(View.GONE, d.inputBar.getVisibility());
		AppTestSupport.loginNewUser();
		// After login, writing this default nickname into USER_INFO makes the same click open
		// AccountUpdateNickActivity with a toast instead of the input bar.
		PrefsWriter.putString(d, "USER_INFO", "USER_NICK", "匿名");
		d.findViewById(R.id.reply_button).performClick();
		assertEquals(AccountUpdateNickActivity.class.getName(), started(d));
		assertEquals("请设置用户昵称后再进行评论", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, d.inputBar.getVisibility());
	}

	@Test
	public void emptyTooLongAndRepeatedCommentsAreRefused() {
		AppTestSupport.loginNewUser();
		NewsDetailActivity d = article("3");
		d.findViewById(R.id.reply_button).performClick();
		// Text of spaces only is refused as empty.
		send(d, "   ");
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		// 201 characters is one over the limit, so the counter reads -1 remaining.
		// longText.substring(1) is exactly 200 characters and is accepted; sending the same 200
		// characters again is refused as a repeat, with the counter at 0.
		StringBuilder longText = new StringBuilder();
		for (int i = 0; i < 201; i++) {
			longText.append('字');
		}
		send(d, longText.toString());
		assertEquals("评论不能超过200字", ShadowToast.getTextOfLatestToast());
		assertEquals("还可输入-1字", ((TextView) d.findViewById(R.id.send_comment)).getText().toString());
		send(d, longText.substring(1));
		idleUntil(() -> comments(d) == 1 && ((TextView) d.findViewById(R.id.comment_count_show)).getText().toString().endsWith("\t1"), 10000);
		d.findViewById(R.id.reply_button).performClick();
		send(d, longText.substring(1));
		assertEquals("请不要重复发表相同的评论", ShadowToast.getTextOfLatestToast());
		assertEquals("还可输入0字", ((TextView) d.findViewById(R.id.send_comment)).getText().toString());
	}
}
