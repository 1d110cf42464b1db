/*
 * Tests stock search, reached from the attention page of a newly logged-in user whose watch list
 * holds three stocks. setUp opens search as an activity-result request, then touches the search
 * field to bring up the app's keyboard popup. key() presses a key in that popup by its layout id
 * name. Results are read back as a comma-joined code list, and each test waits until it matches.
 * Follows are checked against the server's list, and after closing, the search result is handed to
 * main so the watch list reloads.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.followedCodes;
import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.KeyBoardUtil;
import com.alvator.xxsy.utils.PrefsWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Search stock (SearchStockActivity) opened from the attention page's "+" area, typed on the app's keyboard. */
@RunWith(RobolectricTestRunner.class)
public class SearchStockTest {
	private MainActivity main;
	private SearchStockActivity search;
	private Intent searchIntent;
	private String user;

	@Before
	public void setUp() {
		AppTestSupport.start();
		user = loginNewUser();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabGroup.check(R.id.stockPoolTab);
		// The new user's watch list is ready once it shows three rows.
		idleUntil(() -> homeRows() == 3, 10000);
		AppTestSupport.touch(main.attentionView.rootView.findViewById(R.id.home_more_sg_layout));
		// Search is started for a result, so its intent is kept for handing the result back in the
		// follow test.
		searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(SearchStockActivity.class.getName(), searchIntent.getComponent().getClassName());
		search = Robolectric.buildActivity(SearchStockActivity.class, searchIntent).setup().get();
		// A touch-down on the search field shows the app keyboard that every test types on.
		search.searchEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		ShadowLooper.idleMainLooper();
	}

	@After
	public void tearDown() {
		// The keyboard popup lives in a static field of KeyBoardUtil, so it is dismissed after
		// each test instead of carrying into the next.
		KeyBoardUtil.dismissKeyboard();
	}

	private int homeRows() {
		ListView list = (ListView) main.attentionView.rootView.findViewById(R.id.listView_Detail);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static PopupWindow keyboard() {
		return ReflectionHelpers.getStaticField(KeyBoardUtil.class, "popupWindow");
	}

	private static void key(String id) {
		PopupWindow p = keyboard();
		// Finds the key by its id name in the app package; a name that does not exist gives id 0,
		// no view, and a NullPointerException on click.
		p.getContentView().findViewById(p.getContentView().getResources().getIdentifier(id, "id", "com.alvator.xxsy")).performClick();
	}

	private ListView results() {
		return (ListView) search.findViewById(R.id.search_listview);
	}

	private String resultCodes() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; results().getAdapter() != null && i < results().getAdapter().getCount(); i++) {
			TextView code = (TextView) row(i).findViewById(R.id.search_item_code);
			// A row without a code view adds an empty entry, and a list with no adapter gives the
			// empty string.
			b.append(i == 0 ? "" : ",").append(code == null ? "" : code.getText());
		}
		return b.toString();
	}

	private View row(int i) {
		return results().getAdapter().getView(i, null, results());
	}

	@Test
	public void keyboardTypesQueryAndResultsFollowIt() {
		assertTrue(keyboard().isShowing());
		// btn_action04 switches to the letter pad and btn_abcaction1 shifts case, so btn_abc16
		// types an upper-case H.
		key("btn_action04");
		key("btn_abcaction1");
		key("btn_abc16");
		assertEquals("H", search.searchEdit.getText().toString());
		idleUntil(() -> resultCodes().equals("830001,830002,830004,830006"), 10000);
		key("btn_abc21");
		assertEquals("HX", search.searchEdit.getText().toString());
		idleUntil(() -> resultCodes().equals("830001"), 10000);
		// 830001 is already on the user's watch list, so its follow button is disabled.
		assertFalse(row(0).findViewById(R.id.search_item_follow).isEnabled());
	}

	@Test
	public void followAtServerThenCloseReloadsWatchList() {
		for (String k : new String[] { "btn_num11", "btn_num4", "btn_num5", "btn_num3" }) {
			key(k);
		}
		assertEquals("830002", search.searchEdit.getText().toString());
		idleUntil(() -> resultCodes().equals("830002"), 10000);
		TextView follow = (TextView) results().getChildAt(0).findViewById(R.id.search_item_follow);
		// Before the tap, the follow button shows its word as a left-hand BitmapDrawable.
		assertTrue("follow shows its word", follow.getCompoundDrawables()[0] instanceof BitmapDrawable);
		AppTestSupport.touch(follow);
		idleUntil(() -> !follow.isEnabled(), 10000);
		assertEquals("已关注", follow.getText().toString());
		// The server adds the new code after the three the user already followed.
		assertEquals(Arrays.asList("830001", "830003", "830005", "830002"), followedCodes(user));
		search.findViewById(R.id.search_close).performClick();
		assertTrue(search.isFinishing());
		// The two activities were built separately, so the test passes search's result code and
		// intent to main by hand, and main then reloads to four rows.
		shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		idleUntil(() -> homeRows() == 4, 10000);
	}

	@Test
	public void resultRowOpensCompany() {
		// Text set directly, without the keyboard, still brings its results.
		search.searchEdit.setText("KTYL");
		idleUntil(() -> resultCodes().equals("830003"), 10000);
		View row = row(0);
		// A raw down/up pair on the row opens the company screen with that row's code and name.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		Intent i = shadowOf(search).getNextStartedActivity();
		assertEquals(CompanyActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("830003", i.getStringExtra("secuCode"));
		assertEquals("康泰医疗", i.getStringExtra("name"));
	}

	/** Keyboard keys: case, delete, clear, pad switch, hide, and the letter pad's OK. */
	@Test
	public void keyboardKeys() {
		// Trace: letter pad, q, shift, Q gives qQ. Then btn_abcaction2 deletes one character,
		// btn_abcaction3 goes to the number pad where btn_num2 types 1, btn_action02 clears, and
		// btn_action03 hides the keyboard.
		key("btn_action04");
		key("btn_abc1");
		key("btn_abcaction1");
		key("btn_abc1");
		assertEquals("qQ", search.searchEdit.getText().toString());
		key("btn_abcaction2");
		assertEquals("q", search.searchEdit.getText().toString());
		key("btn_abcaction3");
		key("btn_num2");
		assertEquals("q1", search.searchEdit.getText().toString());
		key("btn_action02");
		assertEquals("", search.searchEdit.getText().toString());
		key("btn_action03");
		assertFalse(keyboard().isShowing());
		search.searchEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(keyboard().isShowing());
		search.searchEdit.setText("XGCM");
		// With the text set directly, the letter pad's OK key (btn_abcaction4) hides the keyboard
		// and the results still arrive.
		key("btn_action04");
		key("btn_abcaction4");
		assertFalse(keyboard().isShowing());
		idleUntil(() -> resultCodes().equals("830005"), 10000);
	}

	/** A guest's follow tap opens LoginActivity and follows nothing. */
	@Test
	public void guestFollowGoesToLogin() {
		// The user becomes a guest after the screen has opened, which shows that the follow tap
		// reads USER_ID at the moment of the tap.
		PrefsWriter.putString(search, "USER_INFO", "USER_ID", AppTestSupport.GUEST);
		search.searchEdit.setText("830004");
		idleUntil(() -> resultCodes().equals("830004"), 10000);
		AppTestSupport.touch(results().getChildAt(0).findViewById(R.id.search_item_follow));
		assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		// The follow list stays at the three codes the user had in setUp.
		assertEquals(3, followedCodes(user).size());
	}
}
