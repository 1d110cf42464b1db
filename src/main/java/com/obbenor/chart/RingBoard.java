/*
 * Draws a ring chart of DataPie items. Each wedge's sweep is proportional to the item's value, the
 * wedges run clockwise from -90 degrees, and a filled inner circle drawn last covers their centers
 * to leave a ring. Every radius is a size ratio times a fifth of the view width, and the height
 * only places the center. Labels, drawn at mid-ring or outside with a leader line, appear only for
 * indexes switched on through setShowLabelByIndex after setDataSets. disPlayAnimation advances
 * animProgress on a background thread, and onDraw clips each frame to a wedge that grows with that
 * progress.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆环图
 *
 */
public class RingBoard extends View {

	private int boardWidth;
	private int boardHeight;

	/**
	 * Starts empty so onDraw draws no wedges before setDataSets; labelVisible stays null until
	 * then, so no labels appear either.
	 */
	private List dataSets = new ArrayList<>();

	private Paint labelPaint;

	private float pieSize = 3.0F; // 饼图半径比
	/**
	 * Each size is multiplied by boardWidth / 5. On a 500-wide view with the defaults, the inner
	 * circle has radius 100 * 1.5 = 150 and the outer circle 100 * 1.7 = 170.
	 */
	private float cirInSize;// 内部圆半径比
	private float cirOutSize;

	private int cirInColor;
	private int cirOutColor;

	private float annPointSize;// 标注点

	private float topAdjustment;

	private int bgColor;
	/**
	 * Each wedge's start moves forward by this many degrees and its sweep shrinks by the same
	 * amount, leaving a gap before every wedge.
	 */
	private float piePadding; // 饼块间距

	/**
	 * Recomputed from the values on every onDraw, so setUnitAngle only lasts until the next draw.
	 */
	private float unitAngle; // 单位角度

	private boolean showAnimation;
	private boolean showOutLabel;
	private boolean showInLabel;

	private boolean showOutCir;

	/**
	 * Holds one flag per item, and all flags are false after setDataSets.
	 */
	private boolean[] labelVisible;

	private boolean showMiddleLine;
	private int middleLineWidth;
	private int middleLineColor;
	/**
	 * Both colors start at 0, which as an ARGB int is fully transparent, so labels and leader
	 * lines stay invisible until their setters are called.
	 */
	private int labelColor;
	private int labelLineColor;

	/**
	 * Recomputed on each animated draw as 359.999 / animSteps * 2, about 9 for 80 steps.
	 */
	private float sweepAngle;
	/**
	 * animProgress counts from 0 up to animSteps and is reset by disPlayAnimation, so the
	 * animation plays again on every call.
	 */
	int animSteps = 80;
	int animProgress;

	public RingBoard(Context context, AttributeSet attrs) {
		super(context, attrs);

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.WHITE);
		annPointSize = 5F;

		bgColor = Color.WHITE;
		cirInSize = (float) 1.5;
		cirInColor = Color.WHITE;

		cirOutSize = (float) 1.7;
		cirOutColor = Color.WHITE;

		middleLineColor = Color.WHITE;

	}

	private void getUnitAngle() {
		float temp = 0;
		for (DataPie dp : (List<DataPie>) dataSets) {
			temp += dp.getValue();
		}
		// Float division: values 1, 2 and 3 sum to 6, giving 60 degrees per unit, so the value-2
		// item spans 120 degrees. An empty list or a zero sum gives 360 / 0f, which is Infinity
		// rather than an exception.
		unitAngle = 360 / temp;
	}

	public void clear(Canvas canvas) {

	}

	public void disPlayAnimation(final View view, final int delayTime) {
		showAnimation = true;
		animProgress = 0;
		// The worker only advances the counter and calls postInvalidate, which may be called off
		// the UI thread. A run lasts about animSteps times delayTime, so 80 steps of 20 ms take
		// 1.6 s.
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (animProgress < animSteps) {
					animProgress++;
					view.postInvalidate();
					try {
						Thread.sleep(delayTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();

	}

	public float getAnnPointSize() {
		return annPointSize;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getBoardHeight() {
		return boardHeight;
	}

	public int getBoardWidth() {
		return boardWidth;
	}

	public int getCirInColor() {
		return cirInColor;
	}

	public float getCirInSize() {
		return cirInSize;
	}

	public int getCirOutColor() {
		return cirOutColor;
	}

	public float getCirOutSize() {
		return cirOutSize;
	}

	public List getDataSets() {
		return dataSets;
	}

	/**
	 * @return the labelColor
	 */
	public int getLabelColor() {
		return labelColor;
	}

	/**
	 * @return the labelLineColor
	 */
	public int getLabelLineColor() {
		return labelLineColor;
	}

	/**
	 * @return the labelPaint
	 */
	public Paint getLabelPaint() {
		return labelPaint;
	}

	/**
	 * @return the middleLineColor
	 */
	public int getMiddleLineColor() {
		return middleLineColor;
	}

	/**
	 * @return the middleLineWidth
	 */
	public int getMiddleLineWidth() {
		return middleLineWidth;
	}

	public float getPiePadding() {
		return piePadding;
	}

	public float getPieSize() {
		return pieSize;
	}

	public float getTopAdjustment() {
		return topAdjustment;
	}

	public boolean isShowAnimation() {
		return showAnimation;
	}

	/**
	 * @return the showMiddleLine
	 */
	public boolean isShowMiddleLine() {
		return showMiddleLine;
	}

	public boolean isShowOutCir() {
		return showOutCir;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.boardWidth = this.getMeasuredWidth();
		this.boardHeight = this.getMeasuredHeight();

		clear(canvas);
		getUnitAngle();
		if (showAnimation) {
			sweepAngle = 359.999f / animSteps * 2;
			Path p = new Path();
			// Computes s*p - s*p*p/(2*animSteps), whose growth per step shrinks to zero at the
			// end. At p = animSteps it equals animSteps*s/2 = 359.999, and at p = 40 it is about
			// 360 - 90 = 270.
			float angle = sweepAngle * animProgress - (0.5f * (sweepAngle / animSteps) * animProgress * animProgress);
			RectF r1 = new RectF(boardWidth / 2 - (boardWidth / 5 * cirOutSize * 2), boardHeight / 2 - (boardWidth / 5 * cirOutSize * 2),
					boardWidth / 2 + (boardWidth / 5 * cirOutSize * 2), boardHeight / 2 + (boardWidth / 5 * cirOutSize * 2));
			// Starting at the center makes arcTo add a line out to the arc, so the clip region is
			// a pie wedge and not a thin segment.
			p.moveTo(boardWidth / 2, boardHeight / 2);
			p.arcTo(r1, -90f, angle);
			canvas.clipPath(p);
			Paint ppp = new Paint();
			ppp.setAntiAlias(true);
			ppp.setColor(Color.TRANSPARENT);
			RectF r = new RectF(0, 0, boardWidth, boardHeight);
			canvas.drawRect(r, ppp);
			// clipRect intersects with the current clip, so the wedge stays in force for the rest
			// of the frame. showAnimation stays true after the thread ends, so later frames clip
			// to the full 359.999-degree wedge.
			canvas.clipRect(0, 0, boardWidth, boardHeight);
			System.out.println(angle);
		}

		if (showOutCir) {
			Paint cirPaint = new Paint();
			cirPaint.setAntiAlias(true);
			cirPaint.setColor(cirOutColor);
			canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5
					* cirOutSize, cirPaint);
		}

		float temp = -90;
		RectF r = new RectF(boardWidth / 2 - (boardWidth / 5 * pieSize),
				boardHeight / 2 - (boardWidth / 5 * pieSize), boardWidth / 2
						+ (boardWidth / 5 * pieSize), boardHeight / 2
						+ (boardWidth / 5 * pieSize));
		for (DataPie pie : (List<DataPie>) dataSets) {
			Paint p = new Paint();
			p.setColor(pie.getColor());
			p.setAntiAlias(true);
			// With values 1, 2, 3 and piePadding 2, the first wedge starts at -88 and sweeps 58
			// degrees. temp then moves to -30, and the second wedge starts at -28.
			canvas.drawArc(r, temp + piePadding,
					((unitAngle * pie.getValue()) - piePadding), true, p);
			temp = temp + unitAngle * pie.getValue();
			// indexOf finds the first equal element, so equal items share the first one's flag.
			if (labelVisible != null && dataSets.indexOf(pie) < labelVisible.length
					&& labelVisible[dataSets.indexOf(pie)]) {
				if (showOutLabel) {
					// 画标注
					MathHelper.getInstance().calcArcEndPointXY(
							boardWidth / 2,
							boardHeight / 2,
							boardWidth / 5
									* (cirInSize + (pieSize - cirInSize) / 2),
							temp - unitAngle * pie.getValue() / 2);

					float startLineX = MathHelper.getInstance().getPosX();
					float startLineY = MathHelper.getInstance().getPosY();

					MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2,
							boardHeight / 2, boardWidth / 5 * pieSize * 1.1F,
							temp - unitAngle * pie.getValue() / 2);
					float endLineX = MathHelper.getInstance().getPosX();
					float endLineY = MathHelper.getInstance().getPosY();
					labelPaint.setColor(labelLineColor);
					canvas.drawCircle(startLineX, startLineY, annPointSize,
							labelPaint);
					canvas.drawLine(startLineX, startLineY, endLineX, endLineY,
							labelPaint);
					// Middle angles with magnitude under 90 get a tick toward +x and left-aligned
					// text. The rest, such as 150, get a tick toward -x and right-aligned text.
					// The tick is boardWidth / 40 long, which is 12 on a 500-wide view.
					if (Math.abs(temp - unitAngle * pie.getValue() / 2) < 90) {
						canvas.drawLine(endLineX, endLineY, endLineX
								+ boardWidth / 40, endLineY, labelPaint);
						labelPaint.setColor(labelColor);
						labelPaint.setTextAlign(Align.LEFT);
						canvas.drawText(pie.getLabel(), endLineX + 1
								+ boardWidth / 40, endLineY, labelPaint);
					} else {
						canvas.drawLine(endLineX, endLineY, endLineX
								- boardWidth / 40, endLineY, labelPaint);
						labelPaint.setColor(labelColor);
						labelPaint.setTextAlign(Align.RIGHT);
						canvas.drawText(pie.getLabel(), endLineX - 1
								- boardWidth / 40, endLineY, labelPaint);
					}
				}

				if (showInLabel) {
					// 画标注
					MathHelper.getInstance().calcArcEndPointXY(
							boardWidth / 2,
							boardHeight / 2,
							boardWidth / 5
									* (cirInSize + (pieSize - cirInSize) / 2),
							temp - unitAngle * pie.getValue() / 2);
					float stringX = MathHelper.getInstance().getPosX();
					float stringY = MathHelper.getInstance().getPosY();
					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Align.CENTER);
					canvas.drawText(pie.getLabel(), stringX, stringY,
							labelPaint);
				}
			}

		}
		if (showMiddleLine) {
			Paint ppp = new Paint();
			ppp.setAntiAlias(true);
			ppp.setStyle(Paint.Style.STROKE);
			// A stroke width of 0, the default here, is drawn by Paint as a one-pixel hairline.
			ppp.setStrokeWidth(middleLineWidth);
			ppp.setColor(middleLineColor);
			canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5
					* (cirInSize + (pieSize - cirInSize) / 2), ppp);
		}
		// Must stay last: drawArc with useCenter fills each wedge to the middle, and drawing this
		// circle earlier would leave a full pie.
		Paint cirPaint = new Paint();
		cirPaint.setAntiAlias(true);
		cirPaint.setColor(cirInColor);
		canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5
				* cirInSize, cirPaint);

	}

	public void setAnnPointSize(float annPointSize) {
		this.annPointSize = annPointSize;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}

	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}

	public void setCirInColor(int cirInColor) {
		this.cirInColor = cirInColor;
	}

	public void setCirInSize(float cirInSize) {
		this.cirInSize = cirInSize;
	}

	public void setCirOutColor(int cirOutColor) {
		this.cirOutColor = cirOutColor;
	}

	public void setCirOutSize(float cirOutSize) {
		this.cirOutSize = cirOutSize;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
		// A null list throws NullPointerException here. Every call resets all label flags to
		// hidden, so setShowLabelByIndex has to come after it.
		labelVisible = new boolean[dataSets.size()];
	}

	/**
	 * @param labelColor
	 *            the labelColor to set
	 */
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	/**
	 * @param labelLineColor
	 *            the labelLineColor to set
	 */
	public void setLabelLineColor(int labelLineColor) {
		this.labelLineColor = labelLineColor;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;

	}

	/**
	 * @param middleLineColor
	 *            the middleLineColor to set
	 */
	public void setMiddleLineColor(int middleLineColor) {
		this.middleLineColor = middleLineColor;
	}

	/**
	 * @param middleLineWidth
	 *            the middleLineWidth to set
	 */
	public void setMiddleLineWidth(int middleLineWidth) {
		this.middleLineWidth = middleLineWidth;
	}

	public void setPiePadding(float piePadding) {
		this.piePadding = piePadding;
	}

	public void setPieSize(float pieSize) {
		this.pieSize = pieSize;
	}

	public void setShowAnimation(boolean showAnimation) {
		this.showAnimation = showAnimation;
	}

	/**
	 * @param showInLabel
	 *            the showInLabel to set
	 */
	public void setShowInLabel(boolean showInLabel) {
		this.showInLabel = showInLabel;
	}

	public void setShowLabelByIndex(boolean vis, int index) {
		// Indexes outside the current list, and calls made before setDataSets, are ignored.
		if (labelVisible != null && index >= 0 && index < labelVisible.length) {
			this.labelVisible[index] = vis;
		}
	}

	/**
	 * @param showMiddleLine
	 *            the showMiddleLine to set
	 */
	public void setShowMiddleLine(boolean showMiddleLine) {
		this.showMiddleLine = showMiddleLine;
	}

	public void setShowOutCir(boolean showOutCir) {
		this.showOutCir = showOutCir;
	}

	/**
	 * @param showOutLabel
	 *            the showOutLabel to set
	 */
	public void setShowOutLabel(boolean showOutLabel) {
		this.showOutLabel = showOutLabel;
	}

	public void setTopAdjustment(float topAdjustment) {
		this.topAdjustment = topAdjustment;
	}

	public void setUnitAngle(float unitAngle) {
		this.unitAngle = unitAngle;
	}

}
