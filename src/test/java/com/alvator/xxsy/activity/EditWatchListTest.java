/*
 * Drives the watch-list edit screen for a freshly registered user whose attention table shows
 * three companies. setUp opens MainActivity on the attention tab, taps the table's title, captures
 * the edit intent main asked to start and builds the edit screen from that same intent. Each test
 * drags, pins, ticks or deletes rows, then presses done or back. It checks the codes the server
 * now holds for the user and, through backToMain, that the attention table reloads in the saved
 * order. The fields are rebuilt before every test.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.followedCodes;
import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Edit list (AttentionCompanyEditActivity) opened from the attention page's title, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class EditWatchListTest {
	private MainActivity main;
	private AttentionCompanyEditActivity edit;
	private Intent editIntent;
	private String user;

	@Before
	public void setUp() {
		AppTestSupport.start();
		user = loginNewUser();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabGroup.check(R.id.stockPoolTab);
		// The attention table loads asynchronously, so the title is only tapped once all three of
		// the new user's rows are shown.
		idleUntil(() -> homeCodes().size() == 3, 10000);
		AppTestSupport.touch(main.attentionView.rootView.findViewById(R.id.home_title_sg_tv));
		// The captured intent is kept so that backToMain can hand the result back under the same
		// request.
		editIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(AttentionCompanyEditActivity.class.getName(), editIntent.getComponent().getClassName());
		edit = Robolectric.buildActivity(AttentionCompanyEditActivity.class, editIntent).setup().get();
		ShadowLooper.idleMainLooper();
	}

	/** The codes the attention page's table shows, in order. */
	private List<String> homeCodes() {
		// Rows are built through the adapter with no recycled view instead of read from the list's
		// children, so rows that are off screen are counted as well. While the adapter is still
		// null the list stays empty.
		ListView list = (ListView) main.attentionView.rootView.findViewById(R.id.listView_Detail);
		List<String> codes = new ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			codes.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.first_textview)).getText().toString());
		}
		return codes;
	}

	/**
	 * getChildAt counts only laid-out children, so the index is a position on screen and relies on
	 * all three rows being visible.
	 */
	private View row(int i) {
		return ((ListView) edit.findViewById(R.id.attention_edit_listview)).getChildAt(i);
	}

	private List<String> editCodes() {
		List<String> codes = new ArrayList<>();
		for (Object s : edit.editList) {
			// Each entry holds the code after its first '@'. An entry "x@830001" gives "830001",
			// and one with no '@' throws.
			codes.add(((String) s).split("@")[1]);
		}
		return codes;
	}

	/** Hands the finished edit screen's result to the attention page, as the system does. */
	private void backToMain() {
		// The result code and intent are read only after the screen is finishing, so they are
		// final when passed to main.
		assertTrue(edit.isFinishing());
		shadowOf(main).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
	}

	private void touch(View v, int action, float x, float y) {
		// Down time and event time are both zero. The idle afterwards runs anything the list posts
		// in response to the event.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void dragThenSaveReordersAtServerAndReloads() {
		assertEquals("华信科技", ((TextView) row(0).findViewById(R.id.drag_item_name)).getText().toString());
		View list = edit.findViewById(R.id.attention_edit_listview);
		// The drag starts 30 pixels in from the list's right edge, halfway down row 0. It moves
		// through the middle of row 1 and is released in the middle of row 2. This carries the
		// first item to the end: [830001, 830003, 830005] becomes [830003, 830005, 830001].
		float x = list.getWidth() - 30, h = row(0).getHeight();
		touch(list, MotionEvent.ACTION_DOWN, x, h / 2);
		touch(list, MotionEvent.ACTION_MOVE, x, h * 1.5f);
		touch(list, MotionEvent.ACTION_UP, x, h * 2.5f);
		assertEquals(Arrays.asList("830003", "830005", "830001"), editCodes());
		edit.findViewById(R.id.attention_edit_done).performClick();
		idleUntil(edit::isFinishing, 10000);
		assertEquals(Arrays.asList("830003", "830005", "830001"), followedCodes(user));
		// A saved change closes the screen with code 100, and backToMain passes that code to main
		// so the table reloads.
		assertEquals(100, shadowOf(edit).getResultCode());
		backToMain();
		idleUntil(() -> homeCodes().equals(Arrays.asList("830003", "830005", "830001")), 10000);
	}

	@Test
	public void moveToTopThenSave() {
		// Pinning row 2 (830005) moves it to the front, giving [830005, 830001, 830003], which the
		// server must then hold.
		row(2).findViewById(R.id.drag_item_top).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("830005", ((TextView) row(0).findViewById(R.id.drag_item_code)).getText().toString());
		edit.findViewById(R.id.attention_edit_done).performClick();
		idleUntil(edit::isFinishing, 10000);
		assertEquals(Arrays.asList("830005", "830001", "830003"), followedCodes(user));
	}

	@Test
	public void tickedRowsAreDeletedAfterConfirm() {
		// Row 0 is ticked by tapping its layout and row 2 by setting its box directly, so both
		// ways of ticking are exercised. Deleting them leaves only the middle code.
		row(0).findViewById(R.id.drag_item_layout).performClick();
		((CheckBox) row(2).findViewById(R.id.drag_item_check)).setChecked(true);
		edit.findViewById(R.id.last_panel_clear_all).performClick();
		// Cancelling the confirm dialog must leave all three codes at the server.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
		assertEquals(3, followedCodes(user).size());
		edit.findViewById(R.id.last_panel_clear_all).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		// The delete completes asynchronously, so the test waits for the local list to shrink
		// before asking the server.
		idleUntil(() -> edit.editList.size() == 1, 10000);
		assertEquals(Arrays.asList("830003"), followedCodes(user));
		// Back after a confirmed delete still reports 100, with no press on done.
		edit.findViewById(R.id.back_button).performClick();
		assertEquals(100, shadowOf(edit).getResultCode());
		backToMain();
		idleUntil(() -> homeCodes().equals(Arrays.asList("830003")), 10000);
	}

	@Test
	public void selectAllTicksEveryRow() {
		// Ticking every row one by one turns select-all on, unticking any row turns it off, and a
		// second click on select-all empties the delete list.
		CheckBox all = (CheckBox) edit.findViewById(R.id.last_panel_select_all);
		all.performClick();
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < 3; i++) {
			assertTrue(((CheckBox) row(i).findViewById(R.id.drag_item_check)).isChecked());
		}
		assertEquals(3, edit.adapter.getDeletList().size());
		((CheckBox) row(1).findViewById(R.id.drag_item_check)).setChecked(false);
		ShadowLooper.idleMainLooper();
		assertFalse(all.isChecked());
		((CheckBox) row(1).findViewById(R.id.drag_item_check)).setChecked(true);
		ShadowLooper.idleMainLooper();
		assertTrue(all.isChecked());
		all.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(edit.adapter.getDeletList().isEmpty());
	}

	/** Back without a change gives no result; delete with nothing ticked asks nothing. */
	@Test
	public void unchangedBackAndEmptyDeleteDoNothing() {
		// Counting dialogs beforehand shows that delete with nothing ticked opens none. Back with
		// no change then finishes with RESULT_CANCELED.
		int dialogs = ShadowDialog.getShownDialogs().size();
		edit.findViewById(R.id.last_panel_clear_all).performClick();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		edit.findViewById(R.id.back_button).performClick();
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
		assertEquals(3, followedCodes(user).size());
	}
}
