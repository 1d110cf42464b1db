/*
 * Reorders list rows by dragging their handle. A down touch on or right of the handle's left edge
 * starts a drag. Later moves and the release go as messages through `DragHandler` to `onDrag` and
 * `onDrop`. During the drag, a translucent snapshot of the row floats in its own window while the
 * adapter swaps the item toward the row under the finger.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.DragListAdapter;

/**
 * List whose rows are dragged by their handle (row view R.id.drag_item_move) to a new place. A picture of
 * the row follows the finger; the row moves through DragListAdapter.exchange as it passes others.
 */
public class DragListView extends ListView {

	/**
	 * Receives the move and drop messages posted by `onTouchEvent`.
	 */
	private final DragHandler handler = new DragHandler(this);
	private final WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImage;
	/**
	 * `INVALID_POSITION` means no drag is running; any other value is the dragged item's current
	 * position.
	 */
	private int dragPosition = INVALID_POSITION;
	/**
	 * `dragPoint` is the finger's offset inside the row; `dragOffset` is the list's top on screen
	 * (raw y minus list y).
	 */
	private int dragPoint, dragOffset;

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	private DragListAdapter adapter() {
		return (DragListAdapter) getAdapter();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX(), y = (int) ev.getY(), pos = pointToPosition(x, y);
			if (pos != INVALID_POSITION) {
				View row = getChildAt(pos - getFirstVisiblePosition());
				View grip = row.findViewById(R.id.drag_item_move);
				// A touch counts only when the row has a handle and x is at or right of its left
				// edge; touches elsewhere scroll and click as usual.
				if (grip != null && x >= grip.getLeft()) {
					startDrag(row, pos, y, (int) (ev.getRawY() - y));
					// Returning false leaves normal dispatch in place; `dragPosition` is now set,
					// so `onTouchEvent` handles the moves it receives.
					return false;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Outside a drag, touches go to ListView's own handling.
		if (dragPosition == INVALID_POSITION) return super.onTouchEvent(ev);
		int action = ev.getAction();
		// Moves post what 4098 and drops post what 4097, both with the list-relative y in arg1.
		// Every event is consumed while dragging.
		if (action == MotionEvent.ACTION_MOVE) handler.obtainMessage(4098, (int) ev.getY(), 0).sendToTarget();
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			handler.obtainMessage(4097, (int) ev.getY(), 0).sendToTarget();
		return true;
	}

	private void startDrag(View row, int pos, int y, int offset) {
		dragPosition = pos;
		dragPoint = y - row.getTop();
		dragOffset = offset;
		DragListAdapter a = adapter();
		// The adapter is told the row height and which position to hide, so the original row is
		// replaced by a gap.
		a.setHeight(row.getHeight());
		a.setInvisiblePosition(pos);
		a.setCurrentDragPosition(pos);
		a.showDropItem(false);
		a.notifyDataSetChanged();
		// A row not yet laid out (zero size) gets no snapshot; the drag still reorders, just with
		// no floating image.
		if (row.getWidth() > 0 && row.getHeight() > 0) {
			Bitmap bm = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
			row.draw(new Canvas(bm));
			windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			windowParams.gravity = Gravity.TOP | Gravity.LEFT;
			// Converts to screen space: list at screen y 200, touch at list y 350, row top 300
			// gives dragPoint 50, offset 200, window y 500, the row's own top on screen.
			windowParams.y = y - dragPoint + dragOffset;
			windowParams.alpha = 0.8f;
			dragImage = new ImageView(getContext());
			dragImage.setImageBitmap(bm);
			windowManager.addView(dragImage, windowParams);
		}
	}

	/** Follows the finger to y; the dragged item moves to the row under it. */
	void onDrag(int y) {
		if (dragPosition == INVALID_POSITION) return;
		if (dragImage != null) {
			windowParams.y = y - dragPoint + dragOffset;
			windowManager.updateViewLayout(dragImage, windowParams);
		}
		// x=0 probes the left edge; a y over a divider or beyond the last row gives
		// `INVALID_POSITION`, and then nothing moves.
		int to = pointToPosition(0, y);
		if (to != INVALID_POSITION && to != dragPosition) {
			DragListAdapter a = adapter();
			// Swaps step by step as the finger crosses rows, so the hidden gap and `dragPosition`
			// always follow the dragged item.
			a.exchange(dragPosition, to);
			a.setInvisiblePosition(to);
			a.setCurrentDragPosition(to);
			dragPosition = to;
			a.notifyDataSetChanged();
		}
		// Auto-scroll: in a list 800 px high, y under 200 scrolls up 100 px and y over 600 scrolls
		// down 100 px, each over 100 ms.
		if (y < getHeight() / 4) smoothScrollBy(-getHeight() / 8, 100);
		else if (y > getHeight() * 3 / 4) smoothScrollBy(getHeight() / 8, 100);
	}

	void stopDrag() {
		if (dragImage != null) {
			// Removing the overlay from the WindowManager also drops the snapshot view.
			windowManager.removeView(dragImage);
			dragImage = null;
		}
	}

	/** Ends the drag at y and shows the dropped row again. */
	void onDrop(int y) {
		// One last move places the item under the release point before the drag state is cleared.
		onDrag(y);
		dragPosition = INVALID_POSITION;
		DragListAdapter a = adapter();
		// -1 unhides the gap and clears the drag position in the adapter, so every row draws
		// normally again.
		a.setInvisiblePosition(-1);
		a.setCurrentDragPosition(-1);
		a.showDropItem(true);
		a.notifyDataSetChanged();
	}
}
