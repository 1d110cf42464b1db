/*
 * Draws the axis frame of a chart on a plain View: a left and a right vertical axis, a horizontal
 * axis joining their lower ends, small dots at the axis ends, value labels placed by linear
 * interpolation, and three annotation strings. All positions come from the stored boardWidth and
 * boardHeight rather than the View's own measured size, so those two fields must be set before a
 * draw gives sensible positions; ScrollBaseBoard.onLayout sets them. The setters only store values
 * and request no redraw, so a change shows on the next onDraw. The label lists hold DataTxtLabel
 * entries: the value picks the position and the label string is the drawn text.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标系
 */
public class ScrollAxisBoard extends View
{
    /**
     * 可见区域大小
     */
    private float boardWidth, boardHeight;

    /**
     * 坐标系线
     */
    private float axisWidth;

    /**
     * y轴参数
     */
    // 是否显示左侧轴线
    private boolean displayLeftYAxis;
    // y轴颜色
    private int leftYAxisColor;
    // y轴label间距及 x 轴 坐标偏移
    private float leftLabelPadding;
    // x y 轴预留高度,也可以理解为批注预留高度
    private float annotationSize;
    // y 轴上顶部圆心大小
    private float leftYAxisTopCir;
    // 是否显示右侧轴线
    private boolean displayRightYAxis;
    /**
     * Colors both the right axis line with its top dot and the right annotation text.
     */
    private int rightYAxisColor;
    /**
     * The right axis sits 1.1 times this distance in from boardWidth: with the default 30 on a
     * 600-wide board it is at x = 567, and right labels start at 600 - 27 = 573.
     */
    private int rightLabelPadding;
    // 右侧 y 轴顶部圆半径
    private float rightYAxisTopCir;
    /**
     * Value range of the left axis: a label with value min lands on the x-axis line, and labels
     * are drawn only for min <= value < max.
     */
    private float leftYAxisMax, leftYAxisMin;
    private float leftLabelTxtSize;
    // y轴标签
    private List leftYTextLabel;
    // 背景
    private int bgColor;
    /**
     * Used for the left labels and also for the left annotation text.
     */
    private int leftYlabelColor;
    /**
     * Range for the right labels, mapped onto the same vertical span as the left range.
     */
    private float rightYAxisMax, rightYAxisMin;
    private float rightLabelTxtSize;
    // y轴标签
    private List rightYTextLabel;
    private int rightYlabelColor;

    /**
     * x轴参数
     */
    private int xAxisColor;
    /**
     * Value range of the x labels; unlike the y ranges, a label equal to xMax is still drawn.
     */
    private int xMin, xMax;
    private int xlabelColor;
    /**
     * Sets the text size of the x labels and all annotations, and also lifts the lower end of both
     * y axes and the x-axis line by this amount.
     */
    private float xLabelTxtSize;
    // x轴标签
    private List xTxtLabel;

    /**
     * Filled by addChart but emptied by clear at the start of every onDraw.
     */
    private List charts = new ArrayList();

    public void addChart(BaseScrollChart chart)
    {
        this.charts.add(chart);
    }

    // 左y轴批注
    private String leftYAnnotation = "";
    // 右y轴批注
    private String rightYAnnotation = "";
    // x轴批注
    private String xAnnotation = "";

    /**
     * Only sets up the View: every axis field keeps its Java default, charts starts empty, and the
     * label lists and sizes stay null or 0 until the four-argument constructor runs.
     */
    public ScrollAxisBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * ScrollBaseBoard calls this with its own boardWidth and boardHeight while they are still 0,
     * so the real size arrives later through setBoardWidth and setBoardHeight. It fills every
     * drawing parameter with a default, and the label lists start empty.
     */
    public ScrollAxisBoard(Context context, AttributeSet attrs, float boardWidth, float boardHeight)
    {
        this(context, attrs);

        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;

        // Stroke width of all axis lines; ScrollBaseBoard also insets its charts by half of it.
        axisWidth = 5;

        //y轴参数
        this.displayLeftYAxis = true; //是否显示左侧Y轴，false为不显示
        this.leftYAxisColor = Color.rgb(59, 190, 242); //Y轴颜色
        this.leftLabelPadding = 25;
        // Reserved band above the axes and below the x labels; the top dots sit exactly at y =
        // annotationSize.
        this.annotationSize = 30; //Y, x轴批注的宽高;
        this.leftYAxisTopCir = 5;  //Y轴头部上方出頭部显示圆的大小

        this.displayRightYAxis = true; //是否显示右侧Y轴，false为不显示
        this.rightYAxisColor = Color.rgb(59, 190, 242); //Y轴颜色
        this.rightLabelPadding = 30;
        this.rightYAxisTopCir = 5; //Y轴头顶圆半径

        this.leftYAxisMax = 180;
        this.leftYAxisMin = 0;
        this.leftLabelTxtSize = 15;
        this.leftYTextLabel = new ArrayList();//Y轴标签
        this.bgColor = Color.WHITE; //背景颜色
        this.leftYlabelColor = Color.GRAY;

        this.rightYAxisMax = 10;
        this.rightYAxisMin = 0;
        this.rightLabelTxtSize = 15;
        this.rightYTextLabel = new ArrayList(); //右侧Y轴标签
        this.rightYlabelColor = Color.GRAY;

        //x轴参数
        this.xAxisColor = Color.rgb(59, 190, 242);

        this.xMin = 0;
        this.xMax = 10;
        this.xlabelColor = Color.rgb(59, 190, 242);
        this.xLabelTxtSize = 20;  //x轴标签文字的大小
        this.xTxtLabel = new ArrayList();

        this.bgColor = Color.WHITE; //背景颜色

        this.charts = new ArrayList();
    }

    /**
     * onDraw calls this first on every draw, so the charts list never carries entries from one
     * frame to the next.
     */
    public void clear(Canvas canvas)
    {
        this.charts.clear();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        //清空相关参数
        clear(canvas);

        // A fresh Paint on each draw; its color, text size and alignment are changed step by step
        // below, so each drawing call depends on the settings made just before it.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        //设置线宽度
        mPaint.setStrokeWidth(axisWidth);

        //判断是否要显示左侧Y轴
        if (this.displayLeftYAxis) {
            //设置Y轴文字大小
            mPaint.setColor(this.leftYAxisColor);
            // Text size of the left labels; the x section later replaces it.
            mPaint.setTextSize(this.leftLabelTxtSize);

            //左侧Y轴位置，x表示坐标轴left往右移，Y表示坐标轴top最往上移
            canvas.drawLine(this.leftLabelPadding * 1.1f, annotationSize, this.leftLabelPadding * 1.1f, this.boardHeight - annotationSize - xLabelTxtSize, mPaint);
            // FILL makes the top dot a solid disc, and the style stays FILL for all later drawing.
            mPaint.setStyle(Paint.Style.FILL);
            // Dot at the upper end of the left axis, at y = annotationSize.
            canvas.drawCircle(this.leftLabelPadding * 1.1f, annotationSize, this.leftYAxisTopCir, mPaint);

            //左侧Y轴label颜色设置为
            mPaint.setColor(this.leftYlabelColor);
            //描绘左侧Y的文字，加上文字对其方式
            mPaint.setTextAlign(Paint.Align.RIGHT);

            // Every non-null entry must be a DataTxtLabel because the loop casts without checking;
            // null entries are skipped, and a null label string is drawn as empty text.
            if (this.leftYTextLabel != null) {
                for (Object label : this.leftYTextLabel) {
                    if (label != null && ((DataTxtLabel) label).getValue() >= this.leftYAxisMin && ((DataTxtLabel) label).getValue() < this.leftYAxisMax) {
                        // Linear map of value from [min, max] to [boardHeight - annotationSize -
                        // xLabelTxtSize, annotationSize], so larger values sit higher: with
                        // boardHeight 500, annotationSize 30, xLabelTxtSize 20 and range 0..180,
                        // value 0 gives 450 (on the x axis), 90 gives 90 * (60 - 500 + 20) / 180 +
                        // 450 = 240, and 180 would give 30 at the axis top. If max equals min the
                        // range test lets no label through, so the zero divisor is never reached.
                        float y = (((DataTxtLabel) label).getValue() - this.leftYAxisMin) * (2 * annotationSize - boardHeight + xLabelTxtSize) / (leftYAxisMax - leftYAxisMin) + (boardHeight - annotationSize - xLabelTxtSize);
                        // Right-aligned at leftLabelPadding, so labels end 0.1 * padding left of
                        // the axis line (25 against 27.5 with the default).
                        canvas.drawText(((DataTxtLabel) label).getLabel() == null ? "" : ((DataTxtLabel) label).getLabel(),
                                this.leftLabelPadding,
                                y,
                                mPaint
                        );
                    }
                }
            }
        }

        //判断是否要显示右侧Y轴
        if (this.displayRightYAxis) {
            //设置Y轴文字大小
            mPaint.setColor(this.rightYAxisColor);
            mPaint.setTextSize(this.rightLabelTxtSize);

            //右侧Y轴位置，坐标轴向windows右方向的设置
            canvas.drawLine(this.boardWidth - this.rightLabelPadding * 1.1f, annotationSize, this.boardWidth - this.rightLabelPadding * 1.1f, this.boardHeight - annotationSize - xLabelTxtSize, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.boardWidth - this.rightLabelPadding * 1.1f, this.annotationSize, this.rightYAxisTopCir, mPaint);

            //右侧Y轴Label填满颜色的设置
            mPaint.setColor(this.rightYlabelColor);
            //描绘右侧Y的文字，加上文字对其方式
            mPaint.setTextAlign(Paint.Align.LEFT);
            if (this.rightYTextLabel != null) {
                for (Object label : this.rightYTextLabel) {
                    // Same mapping and null rules as the left labels but with the right range, so
                    // both axes share one vertical span: with range 0..10 on the same board, value
                    // 5 lands at 240, level with left value 90.
                    if (label != null && ((DataTxtLabel) label).getValue() >= this.rightYAxisMin && ((DataTxtLabel) label).getValue() < this.rightYAxisMax) {
                        float y = (((DataTxtLabel) label).getValue() - this.rightYAxisMin) * (2 * annotationSize - boardHeight + xLabelTxtSize) / (rightYAxisMax - rightYAxisMin) + (boardHeight - annotationSize - xLabelTxtSize);
                        // Left-aligned at boardWidth - 0.9 * rightLabelPadding, which is 0.2 *
                        // padding right of the axis line: 6 px with the default 30.
                        canvas.drawText(((DataTxtLabel) label).getLabel() == null ? "" : ((DataTxtLabel) label).getLabel(),
                                this.boardWidth - this.rightLabelPadding * 0.9f,
                                y,
                                mPaint
                        );
                    }
                }
            }
        }

        //--------------------------------------

        //设置x方向上的颜色
        mPaint.setColor(this.xAxisColor);
        //设置x、y轴的文字大小
        mPaint.setTextSize(this.xLabelTxtSize);

        //画出X坐标轴 

        canvas.drawLine(
                this.leftLabelPadding * 1.1f,
                this.boardHeight - annotationSize - xLabelTxtSize,
                this.boardWidth - this.rightLabelPadding * 1.1f,
                this.boardHeight - annotationSize - xLabelTxtSize,
                mPaint
        );

        // The dots at both ends of the x-axis line are drawn even when the matching y axis is
        // hidden; they take the x-axis color but the y axes' radii.
        canvas.drawCircle(
                this.boardWidth - this.rightLabelPadding * 1.1f,
                this.boardHeight - annotationSize - xLabelTxtSize,
                this.rightYAxisTopCir,
                mPaint
        );

        canvas.drawCircle(
                this.leftLabelPadding * 1.1f,
                this.boardHeight - annotationSize - xLabelTxtSize,
                this.leftYAxisTopCir,
                mPaint
        );

        /**
         * 写入X轴文字量
         */
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(this.xlabelColor);

        // Read after the x text size is set, so these metrics and the line height bottom - top
        // used below come from xLabelTxtSize; the annotations later reuse them without resetting
        // the size.
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();

        if (this.xTxtLabel != null && this.xTxtLabel.size() > 0) {
            for (Object label : this.xTxtLabel) {
                // Null or empty lists draw no x labels; accepted values run from xMin to xMax with
                // both ends included.
                if (label != null && ((DataTxtLabel) label).getValue() >= this.xMin && ((DataTxtLabel) label).getValue() <= this.xMax) {
                    // Linear map of value from [xMin, xMax] onto the x-axis line, which runs from
                    // 1.1 * leftLabelPadding to boardWidth - 1.1 * rightLabelPadding: with width
                    // 600, paddings 25 and 30 and range 0..10 the line spans 27.5..567, so value 5
                    // lands at 5 * 539.5 / 10 + 27.5 = 297.25.
                    float x = (((DataTxtLabel) label).getValue() - this.xMin) * (boardWidth - this.rightLabelPadding * 1.1f - this.leftLabelPadding * 1.1f) / (xMax - xMin) + this.leftLabelPadding * 1.1f;
                    // The baseline sits one line height (bottom - top of the font metrics) below
                    // the x-axis line.
                    canvas.drawText(
                            ((DataTxtLabel) label).getLabel() == null ? "" : ((DataTxtLabel) label).getLabel(),
                            x,
                            boardHeight - xLabelTxtSize - annotationSize + (fontMetrics.bottom - fontMetrics.top),
                            mPaint
                    );
                }
            }
        }

        /**
         * 写入 y 轴批注
         */
        if (this.displayLeftYAxis) {
            // Centered over the left axis with its baseline half a line height above the top dot;
            // drawn only while the left axis is shown, in the left label color.
            mPaint.setColor(this.leftYlabelColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(
                    this.leftYAnnotation,
                    leftLabelPadding * 1.1f,
                    annotationSize - (fontMetrics.bottom - fontMetrics.top) / 2,
                    mPaint
            );
        }

        if (this.displayRightYAxis) {
            // The right annotation takes the right axis color, not the right label color.
            mPaint.setColor(this.rightYAxisColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(
                    this.rightYAnnotation,
                    this.boardWidth - rightLabelPadding * 1.1f,
                    annotationSize - (fontMetrics.bottom - fontMetrics.top) / 2,
                    mPaint
            );
        }

        /**
         * 写入 x 轴批注
         */
        mPaint.setColor(this.xlabelColor);
        // The x annotation ends at the right edge of the board with its baseline 5 px above the
        // bottom, in the x label color.
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(
                this.xAnnotation,
                this.boardWidth,
                this.boardHeight - 5,
                mPaint
        );
    }

    public float getAnnotationSize()
    {
        return annotationSize;
    }

    public float getAxisWidth()
    {
        return axisWidth;
    }

    public int getBgColor()
    {
        return bgColor;
    }

    public float getBoardHeight()
    {
        return boardHeight;
    }

    public float getBoardWidth()
    {
        return boardWidth;
    }

    public float getLeftLabelPadding()
    {
        return leftLabelPadding;
    }

    public float getLeftLabelTxtSize()
    {
        return leftLabelTxtSize;
    }

    public String getLeftYAnnotation()
    {
        return leftYAnnotation;
    }

    public int getLeftYAxisColor()
    {
        return leftYAxisColor;
    }

    public float getLeftYAxisMax()
    {
        return leftYAxisMax;
    }

    public float getLeftYAxisMin()
    {
        return leftYAxisMin;
    }

    public float getLeftYAxisTopCir()
    {
        return leftYAxisTopCir;
    }

    /**
     * Returns the list object itself, so changes made through it show on the next draw.
     */
    public List getLeftYTextLabel()
    {
        return leftYTextLabel;
    }

    public int getLeftYlabelColor()
    {
        return leftYlabelColor;
    }

    public int getRightLabelPadding()
    {
        return rightLabelPadding;
    }

    public float getRightLabelTxtSize()
    {
        return rightLabelTxtSize;
    }

    public String getRightYAnnotation()
    {
        return rightYAnnotation;
    }

    public int getRightYAxisColor()
    {
        return rightYAxisColor;
    }

    public float getRightYAxisMax()
    {
        return rightYAxisMax;
    }

    public float getRightYAxisMin()
    {
        return rightYAxisMin;
    }

    public float getRightYAxisTopCir()
    {
        return rightYAxisTopCir;
    }

    public List getRightYTextLabel()
    {
        return rightYTextLabel;
    }

    public int getRightYlabelColor()
    {
        return rightYlabelColor;
    }

    public int getXlabelColor()
    {
        return xlabelColor;
    }

    public String getxAnnotation()
    {
        return xAnnotation;
    }

    public int getxAxisColor()
    {
        return xAxisColor;
    }

    public float getxLabelTxtSize()
    {
        return xLabelTxtSize;
    }

    public int getxMax()
    {
        return xMax;
    }

    public int getxMin()
    {
        return xMin;
    }

    public List getxTxtLabel()
    {
        return xTxtLabel;
    }

    public boolean isDisplayLeftYAxis()
    {
        return displayLeftYAxis;
    }

    public boolean isDisplayRightYAxis()
    {
        return displayRightYAxis;
    }

    public void setAnnotationSize(float annotationSize)
    {
        this.annotationSize = annotationSize;
    }

    public void setAxisWidth(float axisWidth)
    {
        this.axisWidth = axisWidth;
    }

    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
    }

    /**
     * ScrollBaseBoard.onLayout passes its height minus its bottomPadding here, and every vertical
     * position in onDraw is measured from this value.
     */
    public void setBoardHeight(float boardHeight)
    {
        this.boardHeight = boardHeight;
    }

    public void setBoardWidth(float boardWidth)
    {
        this.boardWidth = boardWidth;
    }

    public void setDisplayLeftYAxis(boolean displayLeftYAxis)
    {
        this.displayLeftYAxis = displayLeftYAxis;
    }

    public void setDisplayRightYAxis(boolean displayRightYAxis)
    {
        this.displayRightYAxis = displayRightYAxis;
    }

    public void setLeftLabelPadding(float leftLabelPadding)
    {
        this.leftLabelPadding = leftLabelPadding;
    }

    public void setLeftLabelTxtSize(float leftLabelTxtSize)
    {
        this.leftLabelTxtSize = leftLabelTxtSize;
    }

    public void setLeftYAnnotation(String leftYAnnotation)
    {
        this.leftYAnnotation = leftYAnnotation;
    }

    public void setLeftYAxisColor(int leftYAxisColor)
    {
        this.leftYAxisColor = leftYAxisColor;
    }

    public void setLeftYAxisMax(float leftYAxisMax)
    {
        this.leftYAxisMax = leftYAxisMax;
    }

    public void setLeftYAxisMin(float leftYAxisMin)
    {
        this.leftYAxisMin = leftYAxisMin;
    }

    public void setLeftYAxisTopCir(float leftYAxisTopCir)
    {
        this.leftYAxisTopCir = leftYAxisTopCir;
    }

    /**
     * Stores the reference as given; null turns the left labels off, and the list is read afresh
     * on every draw.
     */
    public void setLeftYTextLabel(List leftYTextLabel)
    {
        this.leftYTextLabel = leftYTextLabel;
    }

    public void setLeftYlabelColor(int leftYlabelColor)
    {
        this.leftYlabelColor = leftYlabelColor;
    }

    public void setRightLabelPadding(int rightLabelPadding)
    {
        this.rightLabelPadding = rightLabelPadding;
    }

    public void setRightLabelTxtSize(float rightLabelTxtSize)
    {
        this.rightLabelTxtSize = rightLabelTxtSize;
    }

    public void setRightYAnnotation(String rightYAnnotation)
    {
        this.rightYAnnotation = rightYAnnotation;
    }

    public void setRightYAxisColor(int rightYAxisColor)
    {
        this.rightYAxisColor = rightYAxisColor;
    }

    public void setRightYAxisMax(float rightYAxisMax)
    {
        this.rightYAxisMax = rightYAxisMax;
    }

    public void setRightYAxisMin(float rightYAxisMin)
    {
        this.rightYAxisMin = rightYAxisMin;
    }

    public void setRightYAxisTopCir(float rightYAxisTopCir)
    {
        this.rightYAxisTopCir = rightYAxisTopCir;
    }

    public void setRightYTextLabel(List rightYTextLabel)
    {
        this.rightYTextLabel = rightYTextLabel;
    }

    public void setRightYlabelColor(int rightYlabelColor)
    {
        this.rightYlabelColor = rightYlabelColor;
    }

    public void setXlabelColor(int xlabelColor)
    {
        this.xlabelColor = xlabelColor;
    }

    public void setxAnnotation(String xAnnotation)
    {
        this.xAnnotation = xAnnotation;
    }

    public void setxAxisColor(int xAxisColor)
    {
        this.xAxisColor = xAxisColor;
    }

    public void setxLabelTxtSize(float xLabelTxtSize)
    {
        this.xLabelTxtSize = xLabelTxtSize;
    }

    /**
     * xMin and xMax are ints, so the x range has whole-number ends.
     */
    public void setxMax(int xMax)
    {
        this.xMax = xMax;
    }

    public void setxMin(int xMin)
    {
        this.xMin = xMin;
    }

    public void setxTxtLabel(List xTxtLabel)
    {
        this.xTxtLabel = xTxtLabel;
    }
}
