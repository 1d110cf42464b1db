/*
 * A base for charts that scroll their content vertically. onTouch turns each vertical move into a
 * step in translateY, adds it to translateCount and calls postInvalidate, so a redraw can use the
 * new offset. While a finger is down or moving, the parent is asked not to intercept; any other
 * action releases it.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class BaseScrollVerticalChart extends HorizontalScrollView implements
		View.OnTouchListener {
	protected float xmax, xmin, ymax, ymin, leftPadding,bottomPadding;

	/**
	 * lastTouch holds the y of the previous event, translateY the latest step and translateCount
	 * the running sum of all steps.
	 */
	protected float lastTouch, translateY, translateCount;
	protected boolean canTouch=true;
	
	public BaseScrollVerticalChart(Context context) {
		// No setOnTouchListener call here, unlike BaseScrollChart, so onTouch runs only where a
		// caller registers this view as its listener.
		super(context);
	}
	
	public BaseScrollVerticalChart(Context context,float ymax, float ymin, float xmax, float xmin,
			float leftPadding) {
		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding=leftPadding;
	}
	
	public BaseScrollVerticalChart(Context context,float ymax, float ymin, float xmax, float xmin,
			float leftPadding,float bottomPadding) {
		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding=leftPadding;
		this.bottomPadding=bottomPadding;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		try{
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				getParent().requestDisallowInterceptTouchEvent(true);//不允许父容器拦截后续事件
				lastTouch = e.getY();
			}else if (e.getAction()==MotionEvent.ACTION_MOVE) {
				getParent().requestDisallowInterceptTouchEvent(true);//不允许父容器拦截后续事件
					// Every move counts, with no threshold. For example, lastTouch 200 and y 185
					// give translateY -15.
					translateY = e.getY() - lastTouch;
					translateCount += translateY;
					lastTouch = e.getY();
					postInvalidate();
			}else {
				getParent().requestDisallowInterceptTouchEvent(false);//允许父容器拦截后续事件
			}
		}catch (IllegalArgumentException ex) {
			// An IllegalArgumentException thrown while handling the event is printed, and the
			// event is still reported as consumed.
			ex.printStackTrace();
		}		
		return true;
	}

	/**
	 * Parameters here run xmin, xmax, ymin, ymax, unlike the ymax-first order of the constructors
	 * and setParams.
	 */
	public void render(float xmin,float xmax, float ymin, float ymax,
			Canvas canvas) {
		
	}


	public void setParams(float ymax, float ymin, float xmax, float xmin,
			float leftPadding,float bottomPadding) {
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding=leftPadding;
		this.bottomPadding=bottomPadding;
	}
}
