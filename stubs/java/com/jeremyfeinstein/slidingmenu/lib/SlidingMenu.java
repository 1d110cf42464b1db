// Stand-in for jfeinstein10's SlidingMenu library (left menu only): the menu layout lies behind the content,
// which slides right (leaving behindOffset of it in view) on showMenu and back on showContent or a tap on it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0, TOUCHMODE_NONE = 2, SLIDING_WINDOW = 0;

	private View menu, content;
	private Drawable shadow;
	private int behindOffset, shadowWidth;
	private boolean showing;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** Only LEFT is used. */
	public void setMode(int mode) {}

	/** Only TOUCHMODE_NONE is used: no swipe opens the menu. */
	public void setTouchModeAbove(int touchMode) {}

	public void setShadowWidth(int width) { shadowWidth = width; }

	public void setShadowDrawable(int resId) { shadow = getResources().getDrawable(resId); }

	public void setFadeDegree(float degree) {}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		if (menu != null) menu.setLayoutParams(menuParams());
	}

	/** Takes the place of the window's view (SLIDING_WINDOW), which becomes the content. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
		content = parent.getChildAt(0);
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		content.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		parent.removeView(content);
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutId) {
		if (menu != null) removeView(menu);
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		menu.setVisibility(showing ? VISIBLE : INVISIBLE);
		addView(menu, 0, menuParams());
	}

	private LayoutParams menuParams() {
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		p.rightMargin = behindOffset;
		return p;
	}

	public boolean isMenuShowing() { return showing; }

	public void showMenu() { slide(true); }

	public void showContent() { slide(false); }

	private void slide(boolean show) {
		showing = show;
		if (menu != null) menu.setVisibility(show ? VISIBLE : INVISIBLE);
		if (content != null) content.setTranslationX(show ? getWidth() - behindOffset : 0);
		invalidate();
	}

	/** While the menu shows, a tap on the part of the content still in view closes it. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return showing && e.getX() >= getWidth() - behindOffset;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		boolean onContent = onInterceptTouchEvent(e);
		if (onContent && e.getActionMasked() == MotionEvent.ACTION_UP) showContent();
		return onContent;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (showing && shadow != null && content != null) {
			int edge = (int) content.getTranslationX();
			shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
			shadow.draw(canvas);
		}
	}
}
