/*
 * Builds a DragListView over a DragListAdapter with fixed-size fake rows and feeds it raw touch
 * events. The test checks that a press on a row's handle followed by a release further down moves
 * that entry in the adapter's backing list. It also checks that a press outside the handle leaves
 * the list as it was.
 */
package com.alvator.xxsy.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.alvator.xxsy.adapter.DragListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragListViewTest {

	/**
	 * Sends one event at (x, y) and idles the main looper, so anything the list posts runs before
	 * the next event is sent.
	 */
	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void draggingARowByItsHandleMovesItInTheAdapter() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> data = new ArrayList<String>(Arrays.asList("A@1", "B@2", "C@3", "D@4"));
		// rows 50 px high with the drag handle (view 0x7f090132) on the right half
		DragListAdapter adapter = new DragListAdapter(null, data, null) {
			@Override
			public View getView(int i, View view, ViewGroup parent) {
				LinearLayout row = new LinearLayout(activity);
				row.setLayoutParams(new AbsListView.LayoutParams(200, 50));
				row.addView(new View(activity), new LinearLayout.LayoutParams(100, 50));
				View grip = new View(activity);
				grip.setId(0x7f090132);
				row.addView(grip, new LinearLayout.LayoutParams(100, 50));
				return row;
			}
		};
		// 200 x 400 px is room for all four rows (4 × 50 = 200 px), so each one is laid out.
		DragListView list = new DragListView(activity, null);
		list.setAdapter(adapter);
		activity.setContentView(list, new ViewGroup.LayoutParams(200, 400));
		shadowOf(Looper.getMainLooper()).idle();

		// Trace: the press at (150, 25) is on row 0's handle, the move goes to row 2 and the
		// release at y = 175 is on row 3, so "A@1" moves from index 0 to index 3.
		touch(list, MotionEvent.ACTION_DOWN, 150, 25); // grip of row A
		touch(list, MotionEvent.ACTION_MOVE, 150, 125); // over row 2
		touch(list, MotionEvent.ACTION_UP, 150, 175); // dropped on row 3
		assertEquals(Arrays.asList("B@2", "C@3", "D@4", "A@1"), data);

		// x = 50 is on the plain left view of row 0, so this gesture must not drag and "B@2" stays
		// first.
		touch(list, MotionEvent.ACTION_DOWN, 50, 25); // outside the grip: no drag
		touch(list, MotionEvent.ACTION_MOVE, 50, 125);
		touch(list, MotionEvent.ACTION_UP, 50, 125);
		assertEquals("B@2", data.get(0));
	}
}
