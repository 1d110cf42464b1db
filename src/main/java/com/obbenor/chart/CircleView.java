/*
 * Draws an anti-aliased filled circle centred in the view, in blue unless setColor changes it. The
 * radius is half the smaller measured side, read again on every draw.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

	private int color = Color.BLUE;

	private int height;

	private int width;

	public CircleView(Context context) {
		super(context);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = this.getMeasuredWidth();
		height = this.getMeasuredHeight();
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(color);
		// For example, 200 wide by 300 high gives centre (100, 150) and radius 100, so the circle
		// touches the left and right edges.
		if (width < height) {
			canvas.drawCircle(width / 2, height / 2, width / 2, p);
		} else {
			canvas.drawCircle(width / 2, height / 2, height / 2, p);
		}
	}

	public void setColor(int color) {
		this.color = color;
	}
}
