/*
 * Draws a pie chart whose slices follow each other clockwise from the top, each sweeping value *
 * unitAngle, with optional per-slice radii and leader-line labels. onDraw computes unitAngle,
 * shifts the canvas up by a helper-computed y, optionally clips to a growing wedge driven by
 * animationProgress, then draws slices and labels and restores the canvas. disPlayAnimation
 * advances animationProgress on a background thread and posts redraws. Drawing is centered on
 * (boardWidth / 2, boardWidth / 2), so layout is sized from the width alone.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class PieBoard extends View {
    private int boardWidth;

    private int boardHeight;

    private float pieSize = 3f;
    private int labelColor;
    private int labelLineColor;
    private float annPointSize;

    private boolean differentType;//扇形是否按各自的半径比例绘制
    private boolean showAnimation;
    /**
     * Per-step sweep gain set at draw time: 359.999 / 80 * 2, about 9 degrees.
     */
    private float sweepStep;
    int animationProgress;
    int animationMax = 80;

    private float unitAngle;//每个单位角度

    private float topAdjustment;//调整高度

    /**
     * Null until setDataSets runs; while null, onDraw labels every slice, whereas an array hides
     * each slice whose flag is false or missing.
     */
    private boolean[] showLabelFlags;
    private List dataSets = new ArrayList();
    private Paint labelPaint = new Paint();

    public PieBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        annPointSize = 5f;

    }

    /**
     * Degrees per value unit, 360 over the sum of values: values 2 and 6 give 45, so sweeps of 90
     * and 270.
     */
    private void getUnitAngle() {
        float bigAngle = 0;
        for (DataPie dataPie : (List<DataPie>) dataSets) {
            bigAngle += dataPie.getValue();
        }
        this.unitAngle = 360f / bigAngle;
    }

    /**
     * Steps animationProgress up to animationMax, redrawing the given view each step. It starts
     * again from 0 on every call, and an interrupt does not stop the loop.
     */
    public void disPlayAnimation(final View view, final int fuckiingRate) {
        this.showAnimation = true;
        animationProgress = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (animationProgress < animationMax) {
                    animationProgress++;
                    // postInvalidate is the View call meant for threads other than the UI thread,
                    // which this loop runs on.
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

    public int getBoardHeight() {
        return boardHeight;
    }

    public int getBoardWidth() {
        return boardWidth;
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

    public float getPieSize() {
        return pieSize;
    }

    public float getTopAdjustment() {
        return topAdjustment;
    }

    public boolean isDifferentType() {
        return differentType;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    /**
     * Reports false for an index outside the flag array and whenever setDataSets has not yet been
     * called.
     */
    public boolean isShowLabelByIndex(int i) {
        if (showLabelFlags != null && i >= 0 && i < showLabelFlags.length) {
            return showLabelFlags[i];
        }
        return false;
    }

    /**
     * boardWidth and boardHeight are replaced by the measured size and unitAngle is recomputed on
     * each pass, before anything is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boardWidth = getMeasuredWidth();
        boardHeight = getMeasuredHeight();


        //得到每个扇形的单位角度
        this.getUnitAngle();
        //校准位置
        MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardWidth / 2, ((boardWidth / 5) * pieSize) * (1.18f + this.topAdjustment), -90);
        // Pairs with the restore after the slice loop, which undoes both the translation and the
        // animation clip; skipped labels use continue, so that restore is still reached.
        canvas.save();
        // Moves drawing up by the y the helper returns for angle -90 at radius u * pieSize * (1.18
        // + topAdjustment), so that point lands on y = 0.
        canvas.translate(0, -MathHelper.getInstance().getPosY());

        //动画 按进度裁剪出扇形区域
        if (showAnimation) {
            sweepStep = (359.999f / animationMax) * 2;
            Path path = new Path();
            float t = (sweepStep / animationMax);
            // A decelerating sweep: the per-step gain sweepStep - t * progress falls to 0 at
            // progress 80. Progress 40 gives 360 - 90 = 270 degrees, 80 gives about 360, and 0
            // gives 0, so with showAnimation on and no animation started nothing is shown.
            float sweep = sweepStep * animationProgress - 0.5f * t * animationProgress * animationProgress;

            // The clip box uses twice the pie radius, 600 px for u = 100 and pieSize 3, which also
            // encloses the label anchors at 1.1 times the pie radius.
            float f_1 = boardWidth / 2 - (boardWidth / 5) * pieSize * 2;
            float l_1 = boardWidth / 2 - (boardWidth / 5) * pieSize * 2;
            float f_2 = boardWidth / 2 + (boardWidth / 5) * pieSize * 2;
            float l_2 = boardWidth / 2 + (boardWidth / 5) * pieSize * 2;
            RectF rectF = new RectF(f_1, l_1, f_2, l_2);
            // The path runs from the center to the arc start and around, so clipPath leaves a
            // wedge from the top through sweep degrees.
            path.moveTo(boardWidth / 2, boardWidth / 2);
            path.arcTo(rectF, -90, sweep);
            //裁剪后 下面画的只有裁剪区域内的部分会显示
            canvas.clipPath(path);
            Paint paintClean = new Paint();
            paintClean.setAntiAlias(true);
            paintClean.setColor(Color.TRANSPARENT);
            canvas.drawRect(new RectF(0, 0, boardWidth, boardHeight), paintClean);
            canvas.clipRect(0, 0, boardWidth, boardHeight);
            System.out.println(sweep);

        }
        //开始画各个扇形
        float sweepSum = -90;
        // Shared box for full-radius slices, u * pieSize around the center: -50 to 550 on both
        // axes for a 500 px wide view and pieSize 3.
        float f_1 = (boardWidth / 2 - (boardWidth / 5) * pieSize);
        float l_1 = (boardWidth / 2 - (boardWidth / 5) * pieSize);
        float f_2 = (boardWidth / 2 + (boardWidth / 5) * pieSize);
        float l_2 = (boardWidth / 2 + (boardWidth / 5) * pieSize);
        RectF rectF_1 = new RectF(f_1, l_1, f_2, l_2);
        for (int i = 0; i < dataSets.size(); i++) {
            DataPie dataPie = (DataPie) dataSets.get(i);
            Paint pPie = new Paint();
            pPie.setColor(dataPie.getColor());
            pPie.setAntiAlias(true);
            // With differentType, a non-zero radiusRate scales that slice's radius, 0.8 giving 240
            // px for u = 100 and pieSize 3; a rate of 0 falls back to the shared box.
            if (differentType && ((DataPie) dataSets.get(i)).getRadiusRate() != 0) {
                RectF cur = new RectF((boardWidth / 2 - (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardWidth / 2 - (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardWidth / 2 + (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardWidth / 2 + (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()));
                canvas.drawArc(cur, sweepSum, dataPie.getValue() * unitAngle, true, pPie);
            } else {
                canvas.drawArc(rectF_1, sweepSum, dataPie.getValue() * unitAngle, true, pPie);
            }
            //下一个的开始角度
            sweepSum += dataPie.getValue() * unitAngle;
            //计算锚点,画线和字
            //第一个锚点
            if (showLabelFlags != null) {
                // sweepSum is advanced before this check, so the next slice starts in the right
                // place even when this slice's label is skipped.
                if (i >= showLabelFlags.length || !showLabelFlags[i]) {
                    continue;
                }
            }
            MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardWidth / 2, (boardWidth / 5) * pieSize / 3 * 2, sweepSum - unitAngle * dataPie.getValue() / 2);
            // Both anchors use the slice's mid angle, sweepSum minus half its sweep, at 2/3 and
            // 1.1 times the full pie radius, whatever the slice's radiusRate.
            float ponitX_1 = MathHelper.getInstance().getPosX();
            float ponitY_1 = MathHelper.getInstance().getPosY();
            //第二个锚点
            MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardWidth / 2, ((boardWidth / 5) * pieSize) * 1.1f, sweepSum - this.unitAngle * dataPie.getValue() / 2);
            float ponitX_2 = MathHelper.getInstance().getPosX();
            float ponitY_2 = MathHelper.getInstance().getPosY();
            //画锚点
            labelPaint.setColor(labelLineColor);
            canvas.drawCircle(ponitX_1, ponitY_1, annPointSize, labelPaint);
            //2点连线
            canvas.drawLine(ponitX_1, ponitY_1, ponitX_2, ponitY_2, labelPaint);
            //3点连线
            if (Math.abs(sweepSum - unitAngle * dataPie.getValue() / 2) < 90) {
                // Mid angles run from -90 to 270, and a magnitude below 90 puts the label on the
                // right. Values 1, 1, 2 give mids -45, 45 and 180, so the first two go right and
                // the third goes left with right-aligned text.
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
        canvas.restore();

    }

    public void setAnnPointSize(float annPointSize) {
        this.annPointSize = annPointSize;
    }

    public void setBoardHeight(int boardHeight) {
        this.boardHeight = boardHeight;
    }

    public void setBoardWidth(int boardWidth) {
        this.boardWidth = boardWidth;
    }

    /**
     * Keeps the list itself and a new all-false flag array of its size, which hides every label
     * until setShowLabelByIndex turns one on.
     */
    public void setDataSets(List dataSets) {
        this.dataSets = dataSets;
        this.showLabelFlags = new boolean[dataSets.size()];
    }

    public void setDifferentType(boolean differentType) {
        this.differentType = differentType;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelLineColor(int labelLineColor) {
        this.labelLineColor = labelLineColor;
    }

    public void setLabelPaint(Paint labelPaint) {
        this.labelPaint = labelPaint;
    }

    public void setPieSize(float pieSize) {
        this.pieSize = pieSize;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    //0,1,2....
    public void setShowLabelByIndex(int index, boolean ifShow) {
        if (showLabelFlags != null && index >= 0 && index < showLabelFlags.length) {
            this.showLabelFlags[index] = ifShow;
        }
    }

    public void setTopAdjustment(float topAdjustment) {
        this.topAdjustment = topAdjustment;
    }

    public void setUnitAngle(float unitAngle) {
        this.unitAngle = unitAngle;
    }

}
