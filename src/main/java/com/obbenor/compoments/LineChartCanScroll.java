/*
 * Draws a scrollable line chart of DataPoint values, with an optional background grid, a
 * gradient-filled area under the line, per-point markers and text labels. render keeps only the
 * points inside the inherited xmin..xmax and ymin..ymax range and maps each one to pixels through
 * getXYbyData. From that single pass it builds three things: a float list of segment endpoints for
 * drawLines, a Path that outlines the area down to the bottom edge, and matching lists of mapped
 * points and their DataPoints for markers and labels. Both constructors call initDefaultParams,
 * and render reads the paints and style fields on every draw, so setters take effect on the next
 * render.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader.TileMode;

import com.obbenor.datalib.DataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 带坐标填充的折线图
 */
public class LineChartCanScroll extends BaseScrollChart {

    /**
     * Strokes the connecting segments. setLineColor and setLineWidth update it, but a Paint passed
     * to setLinePaint does not change lineColor or lineWidth.
     */
    private Paint linePaint;
    /**
     * Stroke width of the line, also used in drawGrid to inset the gridlines from the chart edges.
     */
    private float lineWidth;
    private int lineColor;
    /**
     * Raw list expected to hold DataPoint objects; each element is cast on read, so any other type
     * fails with ClassCastException during render.
     */
    private List dataSets;
    private Paint pointPaint;
    /**
     * Radius in pixels of each point marker.
     */
    private int pointSize;
    private Paint labelPaint;

    private boolean disPlayGrid;
    private Paint gridPaint;
    /**
     * Fill colour inside type 0 ring markers.
     */
    private int pointInColor;
    private boolean isShowLabel;
    private int labelColor;

    /**
     * Horizontal pixel step per x unit in getXYbyData: with the default of 10, an x value of 3
     * lands at 30.
     */
    private float unitPadding;

    private boolean displayUnderLineShadow;
    private int underLineFromColor = Color.BLUE;
    private int underLineToColor = Color.WHITE;
    /**
     * Alpha of the under-line fill paint; as an int field it is 0 until setAlphaValue is called.
     */
    private int alphaValue;
    /**
     * Color.WHITE equals -1 as an int, and render treats -1 as "use lineColor". The default white
     * is therefore replaced by lineColor the first time a type 0 or 1 marker is drawn, and the
     * field keeps that value afterwards.
     */
    private int pointColor = Color.WHITE;

    /**
     * When non-null, render maps points through this chart's getXYbyData instead of this class's
     * override.
     */
    private BaseScrollChart baseAxisChart;

    public LineChartCanScroll(Context context) {
        super(context);
        initDefaultParams();
    }

    /**
     * Forwards every argument unchanged to BaseScrollChart, then installs the same defaults as the
     * one-argument constructor.
     */
    public LineChartCanScroll(Context context, float axisWidth, float viewWidth, float yMax, float yMin, float xCount1) {
        super(context, axisWidth, viewWidth, yMax, yMin, xCount1);
        initDefaultParams();
    }


    /**
     * Draws gridlines every 10 px. They start 10 px plus lineWidth inside left and top and stop
     * before 10 px plus lineWidth from right and bottom. For left 0, right 50 and lineWidth 2,
     * vertical lines fall at x 12, 22 and 32; 42 is not drawn because it is not below 38.
     */
    private void drawGrid(Canvas canvas, float left, float right, float top, float bottom) {
        for (float i = left + 10 + lineWidth; i < right - lineWidth - 10; i = i + 10) {
            canvas.drawLine(i, top + lineWidth, i, bottom - lineWidth, gridPaint);
        }
        for (float i =top + 10 + lineWidth; i < bottom - lineWidth - 10; i = i + 10) {
            canvas.drawLine(left + lineWidth, i, right - lineWidth, i, gridPaint);
        }

    }

    /**
     * 初始化默认的参数
     */
    private void initDefaultParams() {
        /**
         * 初始化线条的绘制画笔
         */
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        lineWidth = 2f;
        lineColor = Color.BLUE;
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL);

        /**
         * 初始化圆点的画笔
         */
        pointSize = 3;
        // Style and colour are set per marker in render, so only anti-aliasing is fixed here.
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        /**
         * 初始化数据源列表
         */
        dataSets = new ArrayList();

        /**
         * 初始化文字画笔
         */
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);

        /**
         * 初始化格子画笔
         */
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1f);

        /**
         * 点的内部填充颜色
         */
        pointInColor = Color.WHITE;

        // Default colour for point labels; render applies it to labelPaint before each label.
        labelColor = Color.rgb(85, 92, 92);

        /**
         * 每个单位的间隔
         */
        unitPadding = 10;


    }

    public int getAlphaValue() {
        return alphaValue;
    }

    /**
     * Returns the live list, so changes made to it appear on the next render.
     */
    public List getDataSets() {
        return dataSets;
    }

    public Paint getGridPaint() {
        return gridPaint;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getPointColor() {
        return pointColor;
    }

    public int getPointInColor() {
        return pointInColor;
    }

    public int getPointSize() {
        return pointSize;
    }

    public int getUnderLineFromColor() {
        return underLineFromColor;
    }

    public int getUnderLineToColor() {
        return underLineToColor;
    }

    /**
     * 重载xy的工具类函数，x坐标按每个单位的间隔计算，不从原点开始
     */
    @Override
    public float[] getXYbyData(float left, float top, float right,
                                  float bottom, float ymax, float ymin, float xmax, float xmin, float dataX,
                                  float dataY) {
        // ymin maps to originY, which sits bottomPadding above the bottom edge, and ymax maps to
        // top. With top 0, bottom 200, bottomPadding 20, ymin 0 and ymax 100, a y of 50 gives 180
        // + 50 * (0 - 180) / 100 = 90. Equal ymax and ymin divide by zero and give an infinite or
        // NaN float, not an exception.
        float originY = bottom - bottomPadding;

        // x ignores left, xmin and xmax and depends only on dataX. Values above 0.5 are scaled by
        // unitPadding, so 3 gives 30; 0.5 or less, negatives included, is pinned to 0.
        if (dataX > 0.5f) {
            return new float[]{dataX * unitPadding, originY + ((dataY - ymin)
                    * (top - originY) / (ymax - ymin))};
        } else {

            return new float[]{0, originY + ((dataY - ymin)
                    * (top - originY) / (ymax - ymin))};

        }
    }


    public boolean isDisPlayGrid() {
        return disPlayGrid;
    }

    public boolean isDisplayUnderLineShadow() {
        return displayUnderLineShadow;
    }

    public boolean isShowLabel() {
        return isShowLabel;
    }

    @Override
    public void render(float left, float innerTop, float right,
                       float innerBottom, Canvas canvas) {




        // The grid is drawn first so that the fill, line and markers paint over it.
        if (disPlayGrid) {
            //绘制格子
            drawGrid(canvas, left, right, innerTop, innerBottom);
        }


        //基于当前canvas的坐标系的原点计算出x轴坐标和y轴坐标

        Vector vector = new Vector();

        // Outline of the shaded area. It starts on the bottom edge under the first point, follows
        // the points, and returns to the bottom edge under the last one; filling it closes the
        // shape back to its start.
        Path path = new Path();



        // Pixel positions of every drawn point, in the same order as drawnPoints, so index k in
        // one list matches index k in the other.
        List ptList = new ArrayList();
        // The DataPoint objects that passed the range filter, read back later for marker type and
        // label text.
        List drawnPoints = new ArrayList();

        // Only points inside [xmin, xmax] × [ymin, ymax] are mapped. The start is the first point
        // that passes this filter; middle and end are decided by the index in dataSets.
        for (int i = 0; i < dataSets.size(); i++) {

            //只显示范围内的数据
            if (((DataPoint) dataSets.get(i)).getXvalue() >= xmin && ((DataPoint) dataSets.get(i)).getXvalue() <= xmax && ((DataPoint) dataSets.get(i)).getYvalue() >= ymin && ((DataPoint) dataSets.get(i)).getYvalue() <= ymax)

            {
                drawnPoints.add(dataSets.get(i));


                // Both branches below build the same geometry and differ only in which getXYbyData
                // maps the point.
                if (baseAxisChart != null) {

                    if (ptList.isEmpty()) {

                        //开始
                        float[] point = baseAxisChart.getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());
                        // vector holds endpoint pairs for drawLines: the start contributes one
                        // point, each middle point two and the end one. Points p0, p1, p2
                        // therefore give p0 p1 p1 p2, which draws segments p0-p1 and p1-p2.
                        vector.add(point[0]);
                        vector.add(point[1]);

                        // The path begins on the bottom edge directly below the first point and
                        // rises to it, which gives the fill a vertical left side.
                        path.moveTo((float) point[0], innerBottom);
                        path.lineTo((float) point[0], (float) point[1]);

                        ptList.add(point);
                    } else if (i < dataSets.size() - 1 && i > 0) {
                        //中间
                        float[] point = baseAxisChart.getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());



                        // Added twice: once as the end of the previous segment and once as the
                        // start of the next.
                        vector.add(point[0]);
                        vector.add(point[1]);
                        vector.add(point[0]);
                        vector.add(point[1]);
                        path.lineTo((float) point[0], (float) point[1]);
                        ptList.add(point);
                    } else {
                        //最后
                        float[] point = baseAxisChart.getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());

                        vector.add(point[0]);
                        vector.add(point[1]);
                        path.lineTo((float) point[0], (float) point[1]);
                        // Drops back to the bottom edge under the last point to form the fill's
                        // right side.
                        path.lineTo((float) point[0], innerBottom);


                        // Only the x of downPoint is used, and it equals point[0], so the
                        // following lineTo repeats the corner just reached.
                        float[] downPoint = baseAxisChart.getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(0)).getYvalue());

                        path.lineTo(downPoint[0], innerBottom);


                        ptList.add(point);
                    }
                } else {
                    // Same steps as the branch above, with points mapped through this class's
                    // getXYbyData.
                    if (ptList.isEmpty()) {

                        //开始
                        float[] point = getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());
                        vector.add(point[0]);
                        vector.add(point[1]);

                        path.moveTo((float) point[0], innerBottom);
                        path.lineTo((float) point[0], (float) point[1]);

                        ptList.add(point);
                    } else if (i < dataSets.size() - 1 && i > 0) {
                        //中间
                        float[] point = getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());

                        vector.add(point[0]);
                        vector.add(point[1]);
                        vector.add(point[0]);
                        vector.add(point[1]);
                        path.lineTo((float) point[0], (float) point[1]);
                        ptList.add(point);
                    } else {
                        //最后
                        float[] point = getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(i)).getYvalue());

                        vector.add(point[0]);
                        vector.add(point[1]);
                        path.lineTo((float) point[0], (float) point[1]);

                        path.lineTo((float) point[0], innerBottom);

                        float[] downPoint = getXYbyData(left, innerTop,
                                right, innerBottom, ymax, ymin, xmax, xmin,
                                ((DataPoint) dataSets.get(i)).getXvalue(),
                                ((DataPoint) dataSets.get(0)).getYvalue());

                        path.lineTo(downPoint[0], innerBottom);
                        ptList.add(point);
                    }

                }
            }
        }
        // A last point outside the range never reaches the end branch, so the outline drops to the
        // baseline under the last drawn point here.
        if (!drawnPoints.isEmpty() && drawnPoints.get(drawnPoints.size() - 1) != dataSets.get(dataSets.size() - 1)) {
            // The test compares object references. The isEmpty check runs first, so an empty
            // dataSets is never indexed.
            path.lineTo(((float[]) ptList.get(ptList.size() - 1))[0], innerBottom);
        }

        linePaint.setStyle(Style.FILL);

        // drawLines needs a primitive float array, so each boxed Float is unboxed in turn.
        float[] linePt = new float[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            linePt[i] = (Float) vector.get(i);
        }


        // The fill is drawn before the line and markers so that they stay on top of it.
        if (displayUnderLineShadow) {
            Paint shadowPaint = new Paint();
            shadowPaint.setAntiAlias(true);

            // Vertical gradient from underLineFromColor at innerTop to underLineToColor at
            // innerBottom, mirrored beyond those rows.
            LinearGradient linearGradient = new LinearGradient(0, innerTop, 0, innerBottom, new int[]{underLineFromColor, underLineToColor}, null, TileMode.MIRROR);

            shadowPaint.setAlpha(alphaValue);
            shadowPaint.setShader(linearGradient);
            canvas.drawPath(path, shadowPaint);


        }
        canvas.drawLines(linePt, linePaint);

        for (int i = 0; i < ptList.size(); i++) {

            float[] point = ((float[]) ptList.get(i));
            // type and label are read from the points that passed the range filter, at the same
            // index as ptList. Type 0 is a ring with a filled centre and type 1 a solid dot. Type 2
            // and any other value draw no marker.
            switch (((DataPoint) drawnPoints.get(i)).getType()) {

                case 0:
                    //内部填充加外圈
                    pointPaint.setStyle(Style.FILL);
                    pointPaint.setColor(pointInColor);
                    canvas.drawCircle((float) point[0], (float) point[1],
                            pointSize, pointPaint);

                    // The outline is drawn over the filled circle at the same radius, giving a
                    // ring around the pointInColor centre.
                    pointPaint.setStyle(Style.STROKE);
                    // Because Color.WHITE is -1, the default pointColor triggers this check and is
                    // overwritten with lineColor for this and every later render.
                    if (pointColor == -1) {
                        pointColor = lineColor;
                    }
                    pointPaint.setColor(pointColor);
                    canvas.drawCircle((float) point[0], (float) point[1],
                            pointSize, pointPaint);
                    break;

                case 1:
                    //实心点
                    pointPaint.setStyle(Style.FILL);
                    if (pointColor == -1) {
                        pointColor = lineColor;
                    }
                    pointPaint.setColor(pointColor);
                    canvas.drawCircle((float) point[0], (float) point[1],
                            pointSize, pointPaint);
                    break;

                case 2:
                    //只有线条
                    pointPaint.setStyle(Style.STROKE);
                    break;

                default:
                    break;
            }


            // Labels are drawn for every drawn point, whatever its marker type, and centred
            // horizontally on it.
            if (isShowLabel) {
                labelPaint.setColor(labelColor);
                labelPaint.setTextAlign(Align.CENTER);
                FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                // The baseline sits half the font's line height above the point: with font top -24
                // and bottom 6, that is 15 px above.
                canvas.drawText(
                        ((DataPoint) drawnPoints.get(i)).getLabel(),
                        (float) point[0], (float) point[1] - (fontMetrics.bottom - fontMetrics.top)
                                / 2, labelPaint);
            }


        }

    }

    public void setAlphaValue(int alphaValue) {
        this.alphaValue = alphaValue;
    }

    /**
     * Stores the list reference itself, so later edits to that list show on the next render.
     */
    public void setDataSets(List dataSets) {
        this.dataSets = dataSets;
    }

    public void setDisPlayGrid(boolean disPlayGrid) {
        this.disPlayGrid = disPlayGrid;
    }

    public void setDisplayUnderLineShadow(boolean displayUnderLineShadow) {
        this.displayUnderLineShadow = displayUnderLineShadow;
    }

    public void setGridPaint(Paint gridPaint) {
        this.gridPaint = gridPaint;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelPaint(Paint labelPaint) {
        this.labelPaint = labelPaint;
    }

    /**
     * Also updates linePaint. Once render has replaced pointColor with lineColor, pointColor does
     * not follow later changes made here.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    /**
     * Also changes the gridline inset used by drawGrid.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public void setPointInColor(int pointInColor) {
        this.pointInColor = pointInColor;
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }

    public void setShowLabel(boolean isShowLabel) {
        this.isShowLabel = isShowLabel;
    }

    public void setUnderLineFromColor(int underLineFromColor) {
        this.underLineFromColor = underLineFromColor;
    }

    public void setUnderLineToColor(int underLineToColor) {
        this.underLineToColor = underLineToColor;
    }

}
