/*
 * Draws groups of stacked bars. Each element of datasets is a DataPileBar array forming one group
 * at an x position, and each DataPileBar is one stack whose y values become segments piled up from
 * the bottom edge. render divides each x unit's width among a group's stacks and draws every
 * segment in its own colour on top of the previous ones. It then adds the stack label, optional
 * per-segment value text and an optional group label above the stack. A boolean grid indexed by
 * group and segment decides which value texts appear; setDatasets creates that grid, so
 * setShowValues has to be called after setDatasets.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class PileBarChart extends BaseChart {
    private Paint barPaint;
    /**
     * Pixels taken from each x unit before the rest is shared among a group's stacks.
     */
    private float barMinPadding;
    /**
     * Raw list whose elements are cast to DataPileBar[] in render and setDatasets.
     */
    private List datasets;


    private Paint labelPaint;
    private int labelColor;
    //每一个能显示的值，都有一个标示，表达是否显示
    private boolean[][] showValueFlags;

    //在柱子顶端的标签数据
    private List topLabels;


    public PileBarChart() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Style.FILL);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);

        barMinPadding = 10;
        datasets = new ArrayList();
        labelColor = Color.rgb(85, 92, 92);
        labelPaint.setColor(labelColor);

        topLabels = new ArrayList();
    }


    public float getBarMinPadding() {
        return barMinPadding;
    }

    public Paint getBarPaint() {
        return barPaint;
    }

    public List getDatasets() {
        return datasets;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    /**
     * Any exception from the lookup is caught, so a null grid or an out-of-range index returns
     * false instead of throwing.
     */
    public boolean getShowValues(int rowIndex, int colIndex) {
        boolean result = false;
        try {
            result = this.showValueFlags[rowIndex][colIndex];
        } catch (Exception e) {

        }

        return result;
    }

    public List getTopLabels() {
        return topLabels;
    }

    @Override
    public void render(float startX, float startY, float endX, float endY,
                       float ymax, float ymin, float xmax, float xmin, Canvas canvas) {

        //先求出每一个x单位占用的宽度，减去padding后，再把剩下的宽度分给每一组里的bar
        float ltRbWith = (endX - startX) / (xmax - xmin);
        // Each x unit spans (endX - startX) / (xmax - xmin) pixels, minus barMinPadding. With
        // startX 0, endX 600, xmin 0, xmax 6 and padding 10, a group is 90 px wide.
        float barWidth = (ltRbWith - barMinPadding);

        //然后确定每一个bar 应该在哪里启始
        for (int i = 0; i < datasets.size(); i++) {

            DataPileBar[] oneStack = (DataPileBar[]) datasets.get(i);

            // The group width is shared equally, so three stacks in that 90 px group are 30 px
            // wide each.
            float eachBarWidth = barWidth / oneStack.length;

            for (int a = 0; a < oneStack.length; a++) {

                List tempPoint = new ArrayList();

                for (int y = 0; y < oneStack[a].getYvalue().length; y++) {


                    // x maps xmin..xmax onto startX..endX, and y maps ymin to endY and ymax to
                    // startY, so endY is the bar baseline. x is then moved from the group centre
                    // to stack a's left edge: an x value of 2 with the numbers above gives 200 -
                    // 45 + 30a.
                    float[] point = new float[]{
                            ((oneStack[a].getXvalue() - xmin) * (endX - startX) / (xmax - xmin) + startX),
                            (((oneStack[a].getYvalue()[y] - ymin) * (startY - endY) / (ymax - ymin) + endY))
                    };

                    //先把初始点移到左边去
                    point[0] = point[0] - (barWidth / 2) + (eachBarWidth * a);


                    tempPoint.add(y, point);
                }


                //画bar
                float fixFieldY = 0;
                // fixFieldY is the total pixel height of the segments already drawn, and each
                // segment is lifted by it to sit on the ones below. With endY 400, startY 0, ymin
                // 0 and ymax 100, values 20 and 30 map to 320 and 280, giving segments 320-400 and
                // then 200-320.
                for (int z = 0; z < tempPoint.size(); z++) {

                    // Colours are indexed by segment, so getBarColor() needs at least as many
                    // entries as getYvalue().
                    barPaint.setColor(oneStack[a].getBarColor()[z]);
                    canvas.drawRect(((float[]) tempPoint.get(z))[0], ((float[]) tempPoint.get(z))[1] - fixFieldY, ((float[]) tempPoint.get(z))[0] + eachBarWidth, endY - fixFieldY, barPaint);


                    labelPaint.setTextAlign(Align.CENTER);
                    FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();

                    if (z == tempPoint.size() - 1) {

                        // At the last segment, y minus fixFieldY is the top of the stack, so the
                        // stack label sits half a line height above it.
                        canvas.drawText(oneStack[a].getLabel(),
                                ((float[]) tempPoint.get(0))[0] + eachBarWidth / 2,
                                ((float[]) tempPoint.get(tempPoint.size() - 1))[1] - fixFieldY - (fontMetrics.bottom - fontMetrics.top) / 2,
                                labelPaint);
                    }

                    // Flags are indexed by group and segment, so all stacks in a group share them.
                    // A flag that was never created, or lies beyond the grid, reads as false.
                    if (getShowValues(i, z)) {
                        // The value text is centred vertically in its segment, then shifted down
                        // by half a line height.
                        canvas.drawText(oneStack[a].getYvalue()[z] + "",
                                ((float[]) tempPoint.get(0))[0] + eachBarWidth / 2,
                                endY - ((endY - ((float[]) tempPoint.get(z))[1]) / 2 + fixFieldY) + (fontMetrics.bottom - fontMetrics.top) / 2,
                                labelPaint);
                    }


                    //在柱子顶端显示一个label，通常是 total
                    labelPaint.setTextAlign(Align.CENTER);
                    labelPaint.setColor(labelColor);
                    if (z == tempPoint.size() - 1) {

                        String topLabelTxt = "";
                        // A missing, null or out-of-range top label draws as an empty string. The
                        // same label is drawn above every stack of group i, one text line above
                        // the stack's own label.
                        if (topLabels != null && i < topLabels.size() && topLabels.get(i) != null) {
                            topLabelTxt = ((DataTxtLabel) topLabels.get(i)).getLabel();
                        }


                        canvas.drawText(topLabelTxt,
                                ((float[]) tempPoint.get(z))[0] + eachBarWidth / 2,
                                (endY - ((endY - ((float[]) tempPoint.get(z))[1]) + fixFieldY)) - (fontMetrics.bottom - fontMetrics.top) * 3 / 2,
                                labelPaint);
                    }


                    // Adds this segment's height above the baseline to the offset for the next
                    // segment.
                    fixFieldY = fixFieldY + (endY - ((float[]) tempPoint.get(z))[1]);
                }
            }
        }

    }

    public void setBarMinPadding(float barMinPadding) {
        this.barMinPadding = barMinPadding;
    }

    public void setBarPaint(Paint barPaint) {
        this.barPaint = barPaint;
    }

    public void setDatasets(List datasets) {
        this.datasets = datasets;

        // A null or empty list leaves the previous flag grid in place. Otherwise a new all-false
        // grid replaces it, discarding any flags set before.
        if (datasets != null && datasets.size() > 0) {
            int x = datasets.size();
            // The segment count comes only from the first stack of the first group. An empty first
            // array throws here, and extra segments in longer stacks read as false.
            int y = ((DataPileBar[]) datasets.get(0))[0].getYvalue().length;


            showValueFlags = new boolean[x][y];
        }
    }


    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        labelPaint.setColor(labelColor);
    }

    public void setLabelPaint(Paint labelPaint) {
        this.labelPaint = labelPaint;
    }

    /**
     * Silently ignored when the grid does not exist yet or the indices fall outside it.
     */
    public void setShowValues(int rowIndex, int colIndex, boolean show) {

        try {
            this.showValueFlags[rowIndex][colIndex] = show;
        } catch (Exception e) {

        }
    }

    public void setTopLabels(List topLabels) {
        this.topLabels = topLabels;
    }
}
