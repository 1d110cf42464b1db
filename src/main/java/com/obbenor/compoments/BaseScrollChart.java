/*
 * A horizontally scrolling chart base whose touch handler turns horizontal drags into a running
 * offset, and turns short, still touches into click or long-click callbacks. onTouch records the
 * down position and time. It adds each horizontal move to translateCount and calls postInvalidate,
 * so a redraw can read the new offset. A vertical drag of more than 25 px lets the parent take the
 * gesture, while a horizontal drag keeps it. Axis ranges and paddings are plain protected fields,
 * set through the constructor, setParams and setPadding.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.obbenor.datalib.ClickStuff;
import com.obbenor.datalib.LongClickStuff;

public class BaseScrollChart extends HorizontalScrollView implements
		View.OnTouchListener {
	/**
	 * Axis ranges and paddings kept for subclasses. The five-argument constructor and setParams
	 * take them in ymax, ymin, xmax, xmin order, and only setPadding sets left, right and top.
	 */
	protected float xmax, xmin, ymax, ymin, rightPadding, leftPadding,topPadding,bottomPadding;

	/**
	 * lastTouch is the x of the last applied move, translateX is the latest step and
	 * translateCount is the sum of all steps; nothing here ever resets translateCount.
	 */
	protected float lastTouch, translateX, translateCount;
	/**
	 * Down position, compared on ACTION_UP to decide whether the gesture was a tap.
	 */
	protected float clickX,clickY;
	
	private ClickStuff clickStuff;
	private LongClickStuff longClickStuff;
	/**
	 * Time in milliseconds at ACTION_DOWN; a tap held longer than 1000 ms counts as a long click.
	 */
	private long startTouch;
	private float lastTouchY;
	/**
	 * True once a horizontal scroll has started; the vertical check in onTouch is then skipped, so
	 * the drag stays with this view.
	 */
	private boolean isScroll;
	
	public BaseScrollChart(Context context) {
		super(context);
		// Registering itself routes this view's own touches to onTouch.
		setOnTouchListener(this);
	}
	
	public BaseScrollChart(Context context,float ymax, float ymin, float xmax, float xmin,
			float bottomPadding) {
		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.bottomPadding=bottomPadding;
	}

	public float getBottomPadding() {
		return bottomPadding;
	}

	public ClickStuff getClickStuff() {
		return clickStuff;
	}

	public float getLeftPadding() {
		return leftPadding;
	}

	public LongClickStuff getLongClickStuff() {
		return longClickStuff;
	}

	public float getRightPadding() {
		return rightPadding;
	}

	public float getTopPadding() {
		return topPadding;
	}

	/**
	 * Rows are maxY tall, and the row index is the truncated quotient. For example, downY 130 with
	 * maxY 50 gives row 2, which is returned if size is 3 or more and turned into -1 if size is 2.
	 * downX must lie strictly between 0 and maxX, or the result is -1.
	 */
	public int getTouchID(float downX, float downY, float maxX, float maxY,
			int size) {
		if (downX > 0 && downX < maxX) {
			int id = (int) (downY / maxY);
			if (id<size) {
				return id;
			}else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	

	public float[] getXYbyData(float ymax,float ymin, float xmax, float xmin ,float top,
			float bottom, float left, float right, float y, float x) {
		return null;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouch = e.getX();
			lastTouchY=e.getY();
			clickX=e.getX();
			clickY=e.getY();
			startTouch=System.currentTimeMillis();
		}else if (e.getAction()==MotionEvent.ACTION_MOVE) {
			// A vertical move of more than 25 px before any horizontal scroll hands the gesture
			// back to the parent. lastTouchY moves up so the next check measures from here.
			if (Math.abs(e.getY()-lastTouchY)>25&&!isScroll) {
				isScroll=false;
				getParent().requestDisallowInterceptTouchEvent(false);//允许父容器拦截后续事件
				lastTouchY=e.getY();
			} else if(Math.abs(e.getX()-lastTouch)>8){
				getParent().requestDisallowInterceptTouchEvent(true);//不允许父容器拦截后续事件
				translateX = e.getX() - lastTouch;
				translateCount += translateX;
				lastTouch = e.getX();
				isScroll=true;
				postInvalidate();
			}
		}else if (e.getAction()==MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(true);//不允许父容器拦截后续事件
			isScroll=false;
			// 点击
			if (Math.abs(e.getY()-clickY)<7&&Math.abs(e.getX()-clickX)<7) {
				if(System.currentTimeMillis()-startTouch>1000&&longClickStuff!=null){
					longClickStuff.dostuff(e.getX(), e.getY());
					longClickStuff.dostuff();
				}else if(clickStuff!=null){
					clickStuff.dostuff(e.getX(), e.getY());
					clickStuff.dostuff();
				}	
			}			
		}else {
			// Any other action, such as a cancel, releases the parent and ends the scroll state.
			getParent().requestDisallowInterceptTouchEvent(false);//允许父容器拦截后续事件
			isScroll=false;
		}
		// Returning true consumes every event, including the ones passed on to the parent.
		return true;
	}

	public void render(float maxX, float minX, float maxY, float minY,
			Canvas canvas) {
		
	}

	public void setClickStuff(ClickStuff clickStuff) {
		this.clickStuff = clickStuff;
	}

	
	public void setLongClickStuff(LongClickStuff longClickStuff) {
		this.longClickStuff = longClickStuff;
	}

	public void setPadding(float leftPadding, float topPadding,
			float rightPadding, float bottomPadding) {
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		this.topPadding = topPadding;
		this.bottomPadding = bottomPadding;
	}
	
	/**
	 * Overwrites the same bottomPadding that setPadding sets, so whichever call runs last wins.
	 */
	public void setParams(float ymax, float ymin, float xmax, float xmin,
			float bottomPadding) {
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.bottomPadding=bottomPadding;
	}

}
