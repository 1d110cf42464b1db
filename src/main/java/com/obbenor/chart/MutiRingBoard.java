/*
 * Draws concentric ring arcs, one per DataPie, each starting at the top and sweeping its value's
 * share of 360 degrees, with an optional outer disc, middle stroke circle and leader-line labels.
 * Every size is a multiple of u = boardWidth / 5. onDraw reads the measured size, totals the
 * values through getUnitAngle, then paints each ring as a wedge covered by a filled disc one
 * ringStep smaller. Setters only store fields, so new data and flags take effect at the next
 * redraw.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class MutiRingBoard extends View {
    private int boardWidth;

    private int boardHeight;

    private float unitAngle;//每个单位角度

    private float topAdjustment;//调整高度
    /**
     * Outer radius of ring 0 in units of u; with u = 100 (a 500 px wide view) the default 3 gives
     * 300 px.
     */
    private float pieSize = 3f;
    /**
     * Computed once from the default pieSize, so it stays 3.6 when setPieSize is called later.
     */
    private float cirOutSize = pieSize * 1.2f;
    private int cirOutColor;
    private float cirInSize;
    private int cirInColor;
    private int middleLineColor;
    private int middleLineWidth;
    private int labelColor;
    private int labelLineColor;
    private float annPointSize;

    private boolean[] showLabelFlags;
    private List dataSets = new ArrayList();

    private int bgColor;
    private Paint labelPaint = new Paint();

    /**
     * Band width in units of u: ring i spans u * (pieSize - ringStep * (i + 1)) to u * (pieSize -
     * ringStep * i), so with u = 100 ring 0 covers 280 to 300 px and ring 1 covers 260 to 280 px.
     */
    private float ringStep;
    private boolean showOutCir;
    private boolean showMiddleLine;
    private boolean showOutLabel;
    private boolean showInLabel;//内标签

    private boolean showAnimation;

    int animationProgress;
    int animationMax = 80;

    /**
     * Colors not set here, such as cirOutColor, labelColor and labelLineColor, stay 0, which is
     * fully transparent, until their setters run.
     */
    public MutiRingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        annPointSize = 5f;
        bgColor = Color.WHITE;
        cirInSize = 1.5f;
        cirInColor = Color.WHITE;
        cirInSize = 1.7f;
        cirInColor = Color.WHITE;
        middleLineColor = Color.WHITE;
        ringStep = .2f;
    }

    /**
     * Divides 360 by the sum of all values: values 1, 1 and 2 give 90 degrees per unit, hence
     * sweeps of 90, 90 and 180. An empty list gives Infinity, but then onDraw draws no ring.
     */
    private void getUnitAngle() {
        float bigAngle = 0;
        for (DataPie dataPie : (List<DataPie>) dataSets) {
            bigAngle += dataPie.getValue();
        }
        this.unitAngle = 360f / bigAngle;
    }

    public void clear(Canvas canvas) {

    }

    /**
     * Raises animationProgress by one per step up to animationMax on a background thread, posting
     * a redraw of the given view and sleeping fuckiingRate milliseconds each step; the counter is
     * not reset, so once it has reached 80 another call runs no steps.
     */
    public void disPlayAnimation(final View view, final int fuckiingRate) {
        this.showAnimation = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (animationProgress < animationMax) {
                    animationProgress++;
                    view.postInvalidate();
                    try {
                        Thread.sleep(fuckiingRate);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ).start();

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

    public int getLabelColor() {
        return labelColor;
    }

    public int getLabelLineColor() {
        return labelLineColor;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public int getMiddleLineColor() {
        return middleLineColor;
    }

    public int getMiddleLineWidth() {
        return middleLineWidth;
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

    public boolean isShowMiddleLine() {
        return showMiddleLine;
    }

    public boolean isShowOutCir() {
        return showOutCir;
    }

    /**
     * Size and unitAngle are recomputed on every pass, so values given to setBoardWidth,
     * setBoardHeight or setUnitAngle last only until the next draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boardWidth = getMeasuredWidth();
        boardHeight = getMeasuredHeight();
        //先擦除画布
        clear(canvas);

        //得到每个扇形的单位角度
        this.getUnitAngle();


        //开始画外围的圆
        if (showOutCir) {
            Paint cirOutPaint = new Paint();
            cirOutPaint.setAntiAlias(true);
            cirOutPaint.setColor(cirOutColor);
            // Drawn first so the rings paint over it; radius u * cirOutSize is 360 px for u = 100,
            // 60 px beyond the outer ring.
            canvas.drawCircle(boardWidth / 2, boardHeight / 2, (boardWidth / 5) * cirOutSize, cirOutPaint);

        }

        //开始中间圈
        if (showMiddleLine) {
            Paint middleLinePaint = new Paint();
            middleLinePaint.setAntiAlias(true);
            middleLinePaint.setStyle(Paint.Style.STROKE);
            middleLinePaint.setStrokeWidth(middleLineWidth);
            middleLinePaint.setColor(middleLineColor);
            // Radius is halfway between cirInSize and pieSize: 1.7 and 3 give u * 2.35, 235 px for
            // u = 100; fills drawn later over that radius hide it.
            canvas.drawCircle(boardWidth / 2, boardHeight / 2, (boardWidth / 5) * (cirInSize + (pieSize - cirInSize) / 2f), middleLinePaint);
        }
        //开始画各个圈
        for (int i = 0; i < dataSets.size(); i++) {
            //扇的限定区域
            RectF rectF = new RectF(boardWidth / 2 - (boardWidth / 5) * (pieSize - this.ringStep * i), boardHeight / 2 - (boardWidth / 5) * (pieSize - ringStep * i), boardWidth / 2 + (boardWidth / 5) * (pieSize - ringStep * i), boardHeight / 2 + (boardWidth / 5) * (pieSize - ringStep * i));
            //每个扇的数据
            DataPie dataPie = (DataPie) dataSets.get(i);
            //画扇
            Paint paint = new Paint();
            paint.setColor(dataPie.getColor());
            paint.setAntiAlias(true);
            // Each ring starts at -90 degrees and sweeps value * unitAngle, so rings are not laid
            // end to end: values 30, 60, 90 (unitAngle 2) sweep 60, 120 and 180 degrees. The box
            // uses u on both axes so rings stay round in a non-square view.
            canvas.drawArc(rectF, -90, dataPie.getValue() * unitAngle, true, paint);
            //画内圆
            Paint cirInPaint = new Paint();
            cirInPaint.setAntiAlias(true);
            cirInPaint.setColor(cirInColor);
            // This disc erases the wedge inside the band; its radius equals ring i + 1's outer
            // radius, so the next ring paints over it and only the last disc remains as the center
            // hole. Drawing all discs after all wedges would wipe the inner rings.
            canvas.drawCircle(boardWidth / 2, boardHeight / 2, (boardWidth / 5) * (pieSize - this.ringStep * (i + 1)), cirInPaint);


            //计算锚点,画线和字 显示了才画
            if (showLabelFlags != null && dataSets.indexOf(dataPie) < showLabelFlags.length && showLabelFlags[dataSets.indexOf(dataPie)] && showOutLabel) {
                // The flag is found through indexOf, so equal items share the flag of the first
                // one. Unless setDataSets was called with this list, the flag array is absent or
                // too short and the label is skipped. The anchor sits mid-band (i + 0.5) at the
                // middle of the sweep.
                MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, (boardWidth / 5) * (pieSize - this.ringStep * (i + 0.5f)), -90 + unitAngle * dataPie.getValue() / 2);
                // MathHelper holds the computed point in its own state, so each getPosX/getPosY
                // pair must follow its own calcArcEndPointXY call.
                float ponitX_1 = MathHelper.getInstance().getPosX();
                float ponitY_1 = MathHelper.getInstance().getPosY();
                //第二个锚点
                MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, ((boardWidth / 5) * pieSize) * 1.1f, -90 + unitAngle * dataPie.getValue() / 2);
                // Same angle at 1.1 times the outer radius u * pieSize, 330 px for u = 100, just
                // outside every ring.
                float ponitX_2 = MathHelper.getInstance().getPosX();
                float ponitY_2 = MathHelper.getInstance().getPosY();
                //画锚点
                labelPaint.setColor(labelLineColor);
                canvas.drawCircle(ponitX_1, ponitY_1, annPointSize, labelPaint);
                //2点连线
                canvas.drawLine(ponitX_1, ponitY_1, ponitX_2, ponitY_2, labelPaint);
                //3点连线
                if (Math.abs(-90 + unitAngle * dataPie.getValue() / 2) < 90) {
                    // The mid angle -90 + sweep / 2 lies in -90..90, so labels go right except for
                    // a sweep of exactly 0 or 360: a 60 degree sweep gives -60 and a right tick of
                    // boardWidth / 40, 12 px at 500 px by integer division, while 360 gives 90 and
                    // goes left.
                    canvas.drawLine(ponitX_2, ponitY_2, ponitX_2 + boardWidth / 40, ponitY_2, labelPaint);
                    //写文字
                    labelPaint.setColor(labelColor);
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(dataPie.getLabel(), ponitX_2 + boardWidth / 40 + 1, ponitY_2, labelPaint);
                } else {
                    canvas.drawLine(ponitX_2, ponitY_2, ponitX_2 - boardWidth / 40, ponitY_2, labelPaint);
                    //写文字
                    labelPaint.setColor(labelColor);
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(dataPie.getLabel(), ponitX_2 - boardWidth / 40 - 1, ponitY_2, labelPaint);
                }
            }


        }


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

    /**
     * Keeps the given list and a new all-false flag array of its size, so every label is hidden
     * again and items added to the list later get no flag.
     */
    public void setDataSets(List dataSets) {
        this.dataSets = dataSets;
        this.showLabelFlags = new boolean[dataSets.size()];
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelLineColor(int labelLineColor) {
        this.labelLineColor = labelLineColor;
    }

    /**
     * onDraw resets this paint's color and text alignment for each label; its other settings, such
     * as text size, carry over.
     */
    public void setLabelPaint(Paint labelPaint) {
        this.labelPaint = labelPaint;
    }

    public void setMiddleLineColor(int middleLineColor) {
        this.middleLineColor = middleLineColor;
    }

    public void setMiddleLineWidth(int middleLineWidth) {
        this.middleLineWidth = middleLineWidth;
    }

    public void setPieSize(float pieSize) {
        this.pieSize = pieSize;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setShowInLabel(boolean showInLabel) {
        this.showInLabel = showInLabel;
    }

    //    0,1,2....
    public void setShowLabelByIndex(boolean ifShow, int index) {
        // The arguments are (ifShow, index), the reverse order of PieBoard. An index outside the
        // flag array is ignored.
        if (showLabelFlags != null && index >= 0 && index < showLabelFlags.length) {
            this.showLabelFlags[index] = ifShow;
        }
    }

    public void setShowMiddleLine(boolean showMiddleLine) {
        this.showMiddleLine = showMiddleLine;
    }

    public void setShowOutCir(boolean showOutCir) {
        this.showOutCir = showOutCir;
    }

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
