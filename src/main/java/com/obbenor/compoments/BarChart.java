/*
 * Draws bar groups onto a Canvas by mapping chart values to pixels with a linear transform. Each
 * element of datasets is a DataBar array, and element i of an array takes the i-th slot of the
 * width centred on its own x value. render clips to the plot area, may draw a zero line, then
 * draws each bar with an optional top dot and label. disPlayAnimation runs a background thread
 * that raises animationProgress; render reads it to grow a clip upward and holds back labels until
 * the count is done. Use setDatasets to replace the data, because it also sizes labelVisibility.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.View;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends BaseChart
{

    /**
     * Raw list whose elements render casts to DataBar[]; each array is one group of bars.
     */
    private List datasets;
    private Paint barPaint;
    /**
     * Pixel gap taken from the width of one chart x unit; render overwrites it while
     * defaultPadding is set and there are more than two arrays.
     */
    private float barMinPadding;

    private float topCirRadius;
    private int labelColor;
    private boolean defaultPadding;

    private boolean showTopPoint;
    private int topPointColor;
    private Paint topPointPaint;

    private boolean showZeroY;
    private Paint zeroYPaint;

    private Paint labelPaint;

    /**
     * Set by disPlayAnimation; animationProgress is written by its thread and read by render on
     * the drawing side.
     */
    private boolean animating;
    int animationProgress;
    int animationSteps = 80;
    private float stepHeight;

    /**
     * One flag per bar index, shared by every array; null means every label is drawn, and
     * setDatasets fills it with false, so labels stay hidden until setShowLabelByIndex turns them
     * on.
     */
    private boolean[] labelVisibility;

    /**
     * Linear map from chart range to pixel range on each axis; with chart y 0..100 and pixels 500
     * (min) to 100 (max), y=25 gives 25*(100-500)/100+500 = 400.
     */
    private static float[] transformPoint(float targetMinX, float targetMaxY, float targetMaxX, float targetMinY,
            float chartMaxY, float chartMinY, float chartMaxX, float chartMinX, float x, float y)
    {
        float xx = (x - chartMinX) * (targetMaxX - targetMinX) / (chartMaxX - chartMinX) + targetMinX;
        float yy = (y - chartMinY) * (targetMaxY - targetMinY) / (chartMaxY - chartMinY) + targetMinY;
        return new float[] { xx, yy };
    }

    /**
     * topCirRadius and topPointColor start at 0, so top dots have no size or colour until both are
     * set.
     */
    public BarChart()
    {
        super();
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        barMinPadding = 10;
        datasets = new ArrayList();

        labelColor = Color.rgb(0x55, 0x5c, 0x5c);
        defaultPadding = true;
        showTopPoint = false;
        topPointPaint = new Paint();
        topPointPaint.setAntiAlias(true);
        topPointPaint.setStyle(Paint.Style.FILL);

        showZeroY = false;
        zeroYPaint = new Paint();
        zeroYPaint.setAntiAlias(true);
        zeroYPaint.setColor(Color.GRAY);
    }

    /**
     * Steps animationProgress up to animationSteps, redrawing after each step and sleeping delay
     * ms between steps. animationProgress is reset to 0 here, so every call plays the animation
     * again. An interrupt is only printed and the loop keeps going.
     */
    public void disPlayAnimation(final View view, final int delay)
    {
        // Set before the thread starts so the very next render already clips.
        animating = true;
        animationProgress = 0;
        Thread thread = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                while (true)
                {
                    // Checking before the increment stops the count at exactly animationSteps.
                    if (animationProgress >= animationSteps)
                        break;
                    animationProgress++;
                    // postInvalidate is the View call allowed from a non-UI thread.
                    view.postInvalidate();
                    try
                    {
                        Thread.sleep(delay);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        });
        thread.start();

    }

    @Override
    public void render(float targetMinX, float targetMaxY, float targetMaxX, float targetMinY, float chartMaxY,
            float chartMinY, float chartMaxX, float chartMinX, Canvas canvas)
    {
        // Paired with the restore at the end so these clips do not reach later drawing on the same
        // canvas.
        canvas.save();
        // 裁剪背后
        if (animating)
        {
            // With plot height H, stepHeight is 2H/N and the revealed height s*p - 0.5*(s/N)*p²
            // reaches exactly H at p=N while its growth slows; for H=400, N=80 the halfway step
            // p=40 shows 400-100 = 300 px.
            stepHeight = (targetMinY - targetMaxY) / animationSteps * 2;

            // xy轴位匀加速运动
            float top = targetMinY - (stepHeight * animationProgress - 0.5f * (stepHeight / animationSteps)
                    * animationProgress * animationProgress);
            canvas.clipRect(targetMinX, top, targetMaxX, targetMinY, Region.Op.INTERSECT);

            Paint bgRectPaint = new Paint();
            bgRectPaint.setAntiAlias(true);
            bgRectPaint.setColor(Color.TRANSPARENT);
            canvas.drawRect(new RectF(targetMinX, targetMaxY, targetMaxX, targetMinY), bgRectPaint);

        }

        // Intersects with any animation clip, so bars never spill outside the plot area.
        canvas.clipRect(targetMinX, targetMaxY, targetMaxX, targetMinY);
        topPointPaint.setColor(topPointColor);
        float targetRangeX = targetMaxX - targetMinX;

        // 按柱子总数和x范围估算默认最小间距
        if (defaultPadding && datasets.size() > 2)
        {
            int datagroups = datasets.size();
            barMinPadding = targetRangeX / (((DataBar[]) datasets.get(0)).length * datagroups
                    + (chartMaxX - chartMinX) / 2) * 0.5f;
        }

        if (showZeroY)
        {
            // The line is drawn only when the y range crosses below zero; it runs from chartMinX
            // to chartMaxX at y=0, and its right end is pushed out to at least targetMaxX.
            if (chartMinY < 0)
            {
                float[] zeroYpoints = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                        chartMinY, chartMaxX, chartMinX, chartMinX, 0);
                float[] zeroYpoints2 = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                        chartMinY, chartMaxX, chartMinX, chartMaxX, 0);
                if (zeroYpoints2[0] < targetMaxX)
                {
                    zeroYpoints2[0] = targetMaxX;
                }

                canvas.drawLine(zeroYpoints[0], zeroYpoints[1], zeroYpoints2[0], zeroYpoints2[1], zeroYPaint);
            }
        }

        // Pixels per chart x unit minus the gap; 600 px over a range of 8 gives 75-18.75 = 56.25,
        // split evenly among the bars of each array below.
        float barRangeX = (targetMaxX - targetMinX) / (chartMaxX - chartMinX) - barMinPadding;
        for (int j = 0; j < datasets.size(); j++)
        {
            DataBar[] array = (DataBar[]) datasets.get(j);
            float perBarRangeX = barRangeX / array.length;
            for (int i = 0; i < array.length; i++)
            {
                // A null entry leaves its slot empty; the bars after it keep their positions.
                if (array[i] == null)
                {
                    Log.i("item是空", "第" + i + "个是NULL");
                    continue;
                }

                barPaint.setColor(array[i].getBarColor());
                // A bar with a path effect is drawn as an outline instead of being filled.
                if (array[i].getEff() != null)
                {
                    barPaint.setStyle(Paint.Style.STROKE);
                    barPaint.setPathEffect(array[i].getEff());
                }
                else
                {
                    barPaint.setStyle(Paint.Style.FILL);
                    barPaint.setPathEffect(null);
                }

                // With no negative range, bars stand on chartMinY rather than on zero.
                if (chartMinY >= 0)
                {
                    float[] points = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                            chartMinY, chartMaxX, chartMinX, array[i].getXvalue(), array[i].getYvalue());
                    float[] pointsZeroY = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                            chartMinY, chartMaxX, chartMinX, array[i].getXvalue(), chartMinY);
                    // Left edge = centre minus half the group width plus i slots; for centre 200,
                    // group 56.25, slot 18.75, i=1 it is 190.625.
                    points[0] = (points[0] - barRangeX / 2) + perBarRangeX * i;

                    // A value at or below chartMinY draws no bar or dot, but its label is still
                    // drawn below.
                    if (chartMinY < array[i].getYvalue())
                    {
                        canvas.drawRect(points[0], points[1], points[0] + perBarRangeX, pointsZeroY[1], barPaint);
                        if (showTopPoint)
                        {
                            canvas.drawCircle(points[0] + perBarRangeX / 2, points[1], topCirRadius, topPointPaint);
                        }
                    }

                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    labelPaint.setColor(labelColor);
                    Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                    // Labels appear only once the animation has finished, or if it never ran.
                    if (!animating || animationProgress >= animationSteps)
                    {
                        // 第i个需不需要显示
                        if (labelVisibility == null || labelVisibility[i])
                        {
                            // The label is centred on the bar and raised by half the font height
                            // above its top.
                            canvas.drawText(array[i].getLabel(), points[0] + perBarRangeX / 2,
                                    points[1] - (fontMetrics.bottom - fontMetrics.top) / 2, labelPaint);
                        }
                    }
                }
                else
                {
                    // The range crosses zero, so the y=0 pixel is the baseline for both signs.
                    float[] points = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                            chartMinY, chartMaxX, chartMinX, array[i].getXvalue(), 0);
                    if (array[i].getYvalue() >= 0)
                    {

                        float[] pointsy = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                                chartMinY, chartMaxX, chartMinX, array[i].getXvalue(), array[i].getYvalue());
                        pointsy[0] = (pointsy[0] - barRangeX / 2) + perBarRangeX * i;
                        
                        canvas.drawRect(pointsy[0], pointsy[1], pointsy[0] + perBarRangeX, points[1], barPaint);
                        
                        if (showTopPoint)
                        {
                            canvas.drawCircle(pointsy[0] + perBarRangeX / 2, pointsy[1], topCirRadius,
                                    topPointPaint);
                        }
                        labelPaint.setColor(labelColor);

                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();

                        if (!animating || animationProgress >= animationSteps)
                        {
                            if (labelVisibility == null || labelVisibility[i])
                            {
                                canvas.drawText(array[i].getLabel(), pointsy[0] + perBarRangeX / 2, pointsy[1]
                                        - (fontMetrics.bottom - fontMetrics.top) / 2, labelPaint);

                            }
                        }
                    }
                    else
                    {

                        // Negative values are mapped by magnitude, and the same pixel length is
                        // laid below the zero line; with zero at 300 and |y| at 250 the bar spans
                        // 300 to 350.
                        float[] pointsy = transformPoint(targetMinX, targetMaxY, targetMaxX, targetMinY, chartMaxY,
                                chartMinY, chartMaxX, chartMinX, array[i].getXvalue(), Math.abs(array[i].getYvalue()));
                        pointsy[0] = (pointsy[0] - barRangeX / 2) + perBarRangeX * i;

                        canvas.drawRect(pointsy[0], points[1], pointsy[0] + perBarRangeX, points[1]
                                + Math.abs(points[1] - pointsy[1]), barPaint);
                        if (showTopPoint)
                        {
                            // For negative bars the dot sits on the zero line, not at the bar's
                            // far end.
                            canvas.drawCircle(pointsy[0] + perBarRangeX / 2, points[1], topCirRadius, topPointPaint);
                        }
                        
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        labelPaint.setColor(labelColor);
                        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                        if (!animating || animationProgress >= animationSteps)
                        {
                            if (labelVisibility == null || labelVisibility[i])
                            {

                                // 2*zero - pixel(|y|) is the bar's bottom edge, so the label sits
                                // one full font height below it.
                                canvas.drawText(array[i].getLabel(), pointsy[0] + perBarRangeX / 2, points[1] - pointsy[1]
                                        + points[1] + (fontMetrics.bottom - fontMetrics.top), labelPaint);

                            }
                        }
                    }

                }

            }
        }
        // 避免裁剪影响到其他的chart
        canvas.restore();
    }

    public Paint getBarPaint()
    {
        return barPaint;
    }

    public Paint getLabelPaint()
    {
        return labelPaint;
    }

    public Paint getTopPointPaint()
    {
        return topPointPaint;
    }

    public float getBarMinPadding()
    {
        return barMinPadding;
    }

    public float getTopCirRadius()
    {
        return topCirRadius;
    }

    /**
     * Returns the live list; changing it directly does not resize labelVisibility.
     */
    public List getDatasets()
    {
        return datasets;
    }

    public int getLabelColor()
    {
        return labelColor;
    }

    public int getTopPointColor()
    {
        return topPointColor;
    }

    public boolean isDefaultPadding()
    {
        return defaultPadding;
    }

    public boolean isShowTopPoint()
    {
        return showTopPoint;
    }

    /**
     * An explicit gap switches off the automatic one so render keeps this value.
     */
    public void setBarMinPadding(float barMinPadding)
    {
        this.barMinPadding = barMinPadding;
        this.defaultPadding = false;
    }

    /**
     * Gives false for any index outside the flags, including before setDatasets has run.
     */
    public boolean getShowLabelTypeIndex(int index)
    {
        if (labelVisibility != null && index >= 0 && index < labelVisibility.length)
        {
            return labelVisibility[index];
        }
        return false;
    }

    /**
     * Indexes outside the flags are ignored without error.
     */
    public void setShowLabelByIndex(int index, boolean showLabel)
    {
        if (labelVisibility != null && index >= 0 && index < labelVisibility.length)
        {
            labelVisibility[index] = showLabel;
        }
    }

    /**
     * render sets the colour, style and path effect of this paint again for every bar.
     */
    public void setBarPaint(Paint barPaint)
    {
        this.barPaint = barPaint;
    }

    /**
     * Flag count comes from the first array only; an empty or null list gives zero flags.
     */
    public void setDatasets(List datasets)
    {
        this.labelVisibility = new boolean[(datasets == null || datasets.size() <= 0) ? 0
                : ((DataBar[]) datasets.get(0)).length];
        this.datasets = datasets;
    }

    public void setDefaultPadding(boolean defaultPadding)
    {
        this.defaultPadding = defaultPadding;
    }

    /**
     * render reapplies labelColor before each label, so this colour wins over one set on the paint
     * itself.
     */
    public void setLabelColor(int color)
    {
        this.labelColor = color;
        labelPaint.setColor(color);
    }

    public void setLabelPaint(Paint labelPaint)
    {
        this.labelPaint = labelPaint;
    }

    public void setShowTopPoint(boolean showTopPoint)
    {
        this.showTopPoint = showTopPoint;

    }

    public void setTopCirRadius(float topCirRadius)
    {
        this.topCirRadius = topCirRadius;
    }

    /**
     * The int is applied to topPointPaint at the start of each render, replacing any colour set on
     * that paint directly.
     */
    public void setTopPointColor(int showTopPoint)
    {
        this.topPointColor = showTopPoint;
    }

    public void setTopPointPaint(Paint topPointPaint)
    {
        this.topPointPaint = topPointPaint;
    }

    public boolean isShowZeroY()
    {

        return showZeroY;
    }

    public void setShowZeroY(boolean showZero)
    {
        this.showZeroY = showZero;
    }

    /**
     * Used only while showZeroY is set and chartMinY is below zero.
     */
    public Paint getZeroYPaint()
    {
        return zeroYPaint;
    }

    public void setZeroYPaint(Paint zeroYPaint)
    {
        this.zeroYPaint = zeroYPaint;
    }

}
