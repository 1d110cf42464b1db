/*
 * Draws a pie chart whose slices follow each other clockwise from the top, centered on (boardWidth
 * / 2, boardHeight / 2), with no canvas shift and no animation. onDraw takes the measured size,
 * computes degrees per value unit with getUnitAngle, then draws each slice and, where its flag
 * allows, a dot, a two-segment leader line and a label. All radii are multiples of u = boardWidth
 * / 5.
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

public class PieBoard2 extends View {
    private int boardWidth;

    private int boardHeight;

    private float pieSize = 3f;
    private int labelColor;
    private int labelLineColor;
    private float annPointSize;

    private boolean differentType;//扇形是否按各自的半径比例绘制

    private float unitAngle;//每个单位角度

    private float topAdjustment;//调整高度

    /**
     * Null until setDataSets; while null every slice gets a label, otherwise only slices whose
     * flag is true.
     */
    private boolean[] showLabelFlags;
    private List dataSets = new ArrayList();
    private Paint labelPaint = new Paint();

    public PieBoard2(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        annPointSize = 5f;

    }

    /**
     * 360 divided by the sum of values: values 3 and 1 give 90 degrees per unit, so sweeps of 270
     * and 90.
     */
    private void getUnitAngle() {
        float bigAngle = 0;
        for (DataPie dataPie : (List<DataPie>) dataSets) {
            bigAngle += dataPie.getValue();
        }
        this.unitAngle = 360f / bigAngle;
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

    /**
     * Measured size and unitAngle are recomputed each pass, overriding setBoardWidth,
     * setBoardHeight and setUnitAngle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boardWidth = getMeasuredWidth();
        boardHeight = getMeasuredHeight();
        //得到每个扇形的单位角度
        this.getUnitAngle();

        //开始画各个扇形
        float sweepSum = -90;
        // Only the center uses the height; the radius u * pieSize comes from the width, so a 500 x
        // 800 view gives radius 300 and the box -50, 100, 550, 700, keeping slices round.
        float f_1 = (boardWidth / 2 - (boardWidth / 5) * pieSize);
        float l_1 = (boardHeight / 2 - (boardWidth / 5) * pieSize);
        float f_2 = (boardWidth / 2 + (boardWidth / 5) * pieSize);
        float l_2 = (boardHeight / 2 + (boardWidth / 5) * pieSize);
        RectF rectF_1 = new RectF(f_1, l_1, f_2, l_2);
        for (int i = 0; i < dataSets.size(); i++) {
            DataPie dataPie = (DataPie) dataSets.get(i);
            Paint pPie = new Paint();
            pPie.setColor(dataPie.getColor());
            pPie.setAntiAlias(true);
            // A non-zero radiusRate with differentType scales that slice's radius, 0.5 giving 150
            // px in that view; rate 0 uses the shared box.
            if (differentType && ((DataPie) dataSets.get(i)).getRadiusRate() != 0) {
                RectF cur = new RectF((boardWidth / 2 - (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardHeight / 2 - (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardWidth / 2 + (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()), (boardHeight / 2 + (boardWidth / 5) * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate()));
                canvas.drawArc(cur, sweepSum, dataPie.getValue() * unitAngle, true, pPie);
            } else {
                canvas.drawArc(rectF_1, sweepSum, dataPie.getValue() * unitAngle, true, pPie);
            }
            //下一个的开始角度
            sweepSum += dataPie.getValue() * unitAngle;
            //计算锚点,画线和字
            //第一个锚点
            if (showLabelFlags != null) {
                // sweepSum already points past this slice, so skipping its label still leaves the
                // next slice's start right.
                if (i >= showLabelFlags.length || !showLabelFlags[i]) {
                    continue;
                }
            }
            MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, (boardWidth / 5) * pieSize / 3 * 2, sweepSum - unitAngle * dataPie.getValue() / 2);
            // Each getPos pair is read straight after its calcArcEndPointXY call, since MathHelper
            // keeps the computed point in its own state; the first anchor sits at 2/3 of the full
            // radius on the slice's mid angle.
            float ponitX_1 = MathHelper.getInstance().getPosX();
            float ponitY_1 = MathHelper.getInstance().getPosY();
            //第二个锚点
            MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, ((boardWidth / 5) * pieSize) * 1.1f, sweepSum - this.unitAngle * dataPie.getValue() / 2);
            // Second anchor at 1.1 times the full radius, 330 px for radius 300, regardless of
            // radiusRate.
            float ponitX_2 = MathHelper.getInstance().getPosX();
            float ponitY_2 = MathHelper.getInstance().getPosY();
            //画锚点
            labelPaint.setColor(labelLineColor);
            canvas.drawCircle(ponitX_1, ponitY_1, annPointSize, labelPaint);
            //2点连线
            canvas.drawLine(ponitX_1, ponitY_1, ponitX_2, ponitY_2, labelPaint);
            //3点连线
            if (Math.abs(sweepSum - unitAngle * dataPie.getValue() / 2) < 90) {
                // Mid angles run -90..270; the right half (magnitude under 90) gets a rightward
                // tick of boardWidth / 40 and left-aligned text 1 px beyond it, the left half the
                // mirror. A single item sweeping 360 has mid 90 and goes left.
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
     * Stores the list itself and a fresh all-false flag array of its size; call it before
     * setShowLabelByIndex, whose index must then be within that size.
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
