/*
 * Draws an ImageView's picture clipped to a circle, with an optional ring around it. The
 * constructor reads the ring width and color from XML, the setters change them at run time, and
 * `onDraw` clips and then strokes the ring.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alvator.xxsy.R;

/**
 * Round image (centre-cropped) inside a ring of borderWidth px in borderColor; attrs border_width,
 * border_color.
 */
public class CircleImageView extends ImageView {

	private int borderColor = Color.BLACK;
	private int borderWidth;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Centre crop fills the circle fully whatever the image's aspect ratio.
		setScaleType(ScaleType.CENTER_CROP);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderColor = a.getColor(R.styleable.CircleImageView_border_color, borderColor);
		// The TypedArray is recycled as soon as both values are read.
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorderColor(int color) {
		borderColor = color;
		invalidate();
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Radius is half the shorter side; a 100x80 view gives cx=50, cy=40, r=40.
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
		clip.reset();
		// The picture is clipped to r minus the border, so with a 4 px border the image ends at
		// radius 36.
		clip.addCircle(cx, cy, r - borderWidth, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		// With width 0 no ring is drawn and the image fills the whole circle.
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// The stroke is centred at r - border/2, so a 4 px stroke at radius 38 covers 36..40
			// and meets the clipped image edge exactly.
			canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
		}
	}
}
