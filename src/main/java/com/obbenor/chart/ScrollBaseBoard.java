/*
 * Hosts a chart area as a ViewGroup: child 0 is a ScrollAxisBoard that draws the axes across the
 * whole group, and each later child is a chart laid into the rectangle between the axes. The group
 * keeps its own copy of each axis setting, and every setter except setBottomPadding writes both
 * copies, so the values read by addChart and onLayout match what the axis board draws. addChart
 * hands the chosen axis range and a bottom offset to a chart when it is added; onLayout then sizes
 * the axis board from the group's bounds and places each child. The setters request no redraw or
 * new layout.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础画板
 */
public class ScrollBaseBoard extends ViewGroup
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
    private int leftLabelPadding;
    // x y 轴预留高度,也可以理解为批注预留高度
    private float annotationSize;
    // y 轴上顶部圆心大小
    private float leftYAxisTopCir;
    // 是否显示右侧轴线
    private boolean displayRightYAxis;
    private int rightYAxisColor;
    /**
     * The right axis sits at boardWidth - 1.1 * this value, and onLayout pulls the chart area's
     * right edge in by the same amount.
     */
    private int rightLabelPadding;
    // 右侧 y 轴顶部圆半径
    private float rightYAxisTopCir;
    /**
     * Left value range, handed to the axis board by its setters and to charts by addChart.
     */
    private float leftYAxisMax, leftYAxisMin;
    private float leftLabelTxtSize;
    // y轴标签
    private List leftYTextLabel;
    private int leftYlabelColor;
    private float rightYAxisMax, rightYAxisMin;
    private float rightLabelTxtSize;
    // y轴标签
    private List rightYTextLabel;
    private int rightYlabelColor;

    /**
     * x轴参数
     */
    private int xAxisColor;
    private int xMin, xMax;
    private int xlabelColor;
    private float xLabelTxtSize;
    // x轴标签
    private List xTxtLabel;

    // 留白
    private float bottomPadding;

    // 左y轴批注
    private String leftYAnnotation = "";
    // 右y轴批注
    private String rightYAnnotation = "";
    // x轴批注
    private String xAnnotation = "";

    /**
     * Inserted at index 0 by the constructor; onLayout treats whatever sits at index 0 as the
     * full-size axis layer.
     */
    private ScrollAxisBoard axisBoard;

    /**
     * Sets defaults that match ScrollAxisBoard's own, fills sample left and right label lists,
     * then creates the axis board and pushes the values that differ from its defaults.
     */
    public ScrollBaseBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        //y轴参数
        this.axisWidth = 5;

        this.displayLeftYAxis = true; //是否显示左侧Y轴，false为不显示
        this.leftYAxisColor = Color.rgb(59, 190, 242); //Y轴颜色
        this.leftLabelPadding = 25;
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

        // These defaults are passed on to axisBoard once it is created.
        this.leftYTextLabel.add(new DataTxtLabel(10, "10"));
        this.leftYTextLabel.add(new DataTxtLabel(20, "20"));
        this.leftYTextLabel.add(new DataTxtLabel(30, "30"));
        this.leftYTextLabel.add(new DataTxtLabel(40, "40"));

        this.leftYlabelColor = Color.GRAY;

        this.rightYAxisMax = 10;
        this.rightYAxisMin = 0;
        this.rightLabelTxtSize = 15;
        this.rightYTextLabel = new ArrayList(); //右侧Y轴标签

        // The drawn text is independent of the value: value 1 in the 0..10 right range is placed
        // one tenth of the way up the axis and shown as 10%.
        this.rightYTextLabel.add(new DataTxtLabel(1, "10%"));
        this.rightYTextLabel.add(new DataTxtLabel(2, "20%"));
        this.rightYTextLabel.add(new DataTxtLabel(3, "30%"));
        this.rightYTextLabel.add(new DataTxtLabel(4, "40%"));

        this.rightYlabelColor = Color.GRAY;

        //x轴参数
        this.xAxisColor = Color.rgb(59, 190, 242);

        this.xMin = 0;
        this.xMax = 10;
        this.xlabelColor = Color.rgb(59, 190, 242);
        // ScrollAxisBoard starts at 20; this value of 15 is passed on to it once it is created,
        // and addChart uses it too.
        this.xLabelTxtSize = 15;  //x轴标签文字的大小
        this.xTxtLabel = new ArrayList();

        // boardWidth and boardHeight are still 0 here; onLayout supplies the real size.
        axisBoard = new ScrollAxisBoard(context,null, boardWidth, boardHeight);
        // Index 0 puts the axis board first in drawing order, so charts added later draw over it.
        addView(axisBoard, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The same list objects are shared with the axis board, so editing a list obtained from
        // getLeftYTextLabel changes what the axis board draws.
        axisBoard.setLeftYTextLabel(leftYTextLabel);
        axisBoard.setRightYTextLabel(rightYTextLabel);
        axisBoard.setxLabelTxtSize(xLabelTxtSize);
    }

    public void addChart(BaseScrollChart chart, int side)
    {
        // side 0 selects the left range; any other value selects the right range.
        if (side == 0) {
            // The last argument equals the distance from the chart's bottom edge to the upper edge
            // of the x-axis stroke: onLayout ends charts at boardHeight - bottomPadding, the axis
            // board draws the line annotationSize + xLabelTxtSize above that, and half the stroke
            // is added, giving 30 + 15 + 5 / 2 = 47.5 with the defaults.
            chart.setParams(this.leftYAxisMax, this.leftYAxisMin, this.xMax, this.xMin, annotationSize + xLabelTxtSize + axisWidth / 2);
        } else {
            chart.setParams(this.rightYAxisMax, this.rightYAxisMin, this.xMax, this.xMin, annotationSize + xLabelTxtSize + axisWidth / 2);
        }

        // Appended after the axis board, so onLayout gives it the chart rectangle.
        this.addView(chart);
    }

    public float getAnnotationSize()
    {
        return annotationSize;
    }

    public float getAxisWidth()
    {
        return axisWidth;
    }

    public float getBoardHeight()
    {
        return boardHeight;
    }

    public float getBoardWidth()
    {
        return boardWidth;
    }

    public float getBottomPadding()
    {
        return bottomPadding;
    }

    public int getLeftLabelPadding()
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

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // The board size comes from the layout bounds and replaces anything set through
        // setBoardWidth or setBoardHeight.
        boardWidth = r - l;
        boardHeight = b - t;
        axisBoard.setBoardWidth(boardWidth);
        // The axis board gets the height minus bottomPadding, which lifts every axis by
        // bottomPadding while the axis board view itself still fills the group.
        axisBoard.setBoardHeight(boardHeight - bottomPadding);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i != 0) {
                // Chart rectangle from just right of the left axis stroke to just left of the
                // right one, and from half a stroke below the axes' top end down to boardHeight -
                // bottomPadding. With width 600, height 400, bottomPadding 0 and the defaults it
                // is (30, 32, 564, 400), the casts dropping the fractions of 32.5 and 564.5.
                child.layout((int) (leftLabelPadding * 1.1f + axisWidth / 2), (int) (annotationSize + axisWidth / 2), (int) (boardWidth - rightLabelPadding * 1.1f - axisWidth / 2), (int) (boardHeight - bottomPadding));
                // Makes each child redraw with its new bounds and the board sizes just set.
                child.postInvalidate();
            } else {
                child.layout(0, 0, r - l, b - t);
                child.postInvalidate();
            }
        }
    }

    public void setAnnotationSize(float annotationSize)
    {
        this.annotationSize = annotationSize;
        axisBoard.setAnnotationSize(annotationSize);
    }

    public void setAxisWidth(float axisWidth)
    {
        this.axisWidth = axisWidth;
        axisBoard.setAxisWidth(axisWidth);
    }

    /**
     * onLayout overwrites this value, and the axis board's copy, on every layout pass.
     */
    public void setBoardHeight(float boardHeight)
    {
        this.boardHeight = boardHeight;
        axisBoard.setBoardHeight(boardHeight);
    }

    public void setBoardWidth(float boardWidth)
    {
        this.boardWidth = boardWidth;
        axisBoard.setBoardWidth(boardWidth);
    }

    /**
     * Only stored here and not passed to the axis board; it takes effect at the next onLayout.
     */
    public void setBottomPadding(float bottomPadding)
    {
        this.bottomPadding = bottomPadding;
    }

    public void setDisplayLeftYAxis(boolean displayLeftYAxis)
    {
        this.displayLeftYAxis = displayLeftYAxis;
        axisBoard.setDisplayLeftYAxis(displayLeftYAxis);
    }

    public void setDisplayRightYAxis(boolean displayRightYAxis)
    {
        this.displayRightYAxis = displayRightYAxis;
        axisBoard.setDisplayRightYAxis(displayRightYAxis);
    }

    /**
     * Stored as an int here while the axis board keeps a float; onLayout uses it for the chart
     * rectangle's left edge.
     */
    public void setLeftLabelPadding(int leftLabelPadding)
    {
        this.leftLabelPadding = leftLabelPadding;
        axisBoard.setLeftLabelPadding(leftLabelPadding);
    }

    public void setLeftLabelTxtSize(float leftLabelTxtSize)
    {
        this.leftLabelTxtSize = leftLabelTxtSize;
        axisBoard.setLeftLabelTxtSize(leftLabelTxtSize);
    }

    public void setLeftYAnnotation(String leftYAnnotation)
    {
        this.leftYAnnotation = leftYAnnotation;
        axisBoard.setLeftYAnnotation(leftYAnnotation);
    }

    public void setLeftYAxisColor(int leftYAxisColor)
    {
        this.leftYAxisColor = leftYAxisColor;
        axisBoard.setLeftYAxisColor(leftYAxisColor);
    }

    /**
     * Reaches charts only through addChart, so charts added earlier keep the old range.
     */
    public void setLeftYAxisMax(float leftYAxisMax)
    {
        this.leftYAxisMax = leftYAxisMax;
        axisBoard.setLeftYAxisMax(leftYAxisMax);
    }

    public void setLeftYAxisMin(float leftYAxisMin)
    {
        this.leftYAxisMin = leftYAxisMin;
        axisBoard.setLeftYAxisMin(leftYAxisMin);
    }

    public void setLeftYAxisTopCir(float leftYAxisTopCir)
    {
        this.leftYAxisTopCir = leftYAxisTopCir;
        axisBoard.setLeftYAxisTopCir(leftYAxisTopCir);
    }

    /**
     * Shares the list reference with the axis board.
     */
    public void setLeftYTextLabel(List leftYTextLabel)
    {
        this.leftYTextLabel = leftYTextLabel;
        axisBoard.setLeftYTextLabel(leftYTextLabel);
    }

    public void setLeftYlabelColor(int leftYlabelColor)
    {
        this.leftYlabelColor = leftYlabelColor;
        axisBoard.setLeftYlabelColor(leftYlabelColor);
    }

    public void setRightLabelPadding(int rightLabelPadding)
    {
        this.rightLabelPadding = rightLabelPadding;
        axisBoard.setRightLabelPadding(rightLabelPadding);
    }

    public void setRightLabelTxtSize(float rightLabelTxtSize)
    {
        this.rightLabelTxtSize = rightLabelTxtSize;
        axisBoard.setRightLabelTxtSize(rightLabelTxtSize);
    }

    public void setRightYAnnotation(String rightYAnnotation)
    {
        this.rightYAnnotation = rightYAnnotation;
        axisBoard.setRightYAnnotation(rightYAnnotation);
    }

    public void setRightYAxisColor(int rightYAxisColor)
    {
        this.rightYAxisColor = rightYAxisColor;
        axisBoard.setRightYAxisColor(rightYAxisColor);
    }

    public void setRightYAxisMax(float rightYAxisMax)
    {
        this.rightYAxisMax = rightYAxisMax;
        axisBoard.setRightYAxisMax(rightYAxisMax);
    }

    public void setRightYAxisMin(float rightYAxisMin)
    {
        this.rightYAxisMin = rightYAxisMin;
        axisBoard.setRightYAxisMin(rightYAxisMin);
    }

    public void setRightYAxisTopCir(float rightYAxisTopCir)
    {
        this.rightYAxisTopCir = rightYAxisTopCir;
        axisBoard.setRightYAxisTopCir(rightYAxisTopCir);
    }

    public void setRightYTextLabel(List rightYTextLabel)
    {
        this.rightYTextLabel = rightYTextLabel;
        axisBoard.setRightYTextLabel(rightYTextLabel);
    }

    public void setRightYlabelColor(int rightYlabelColor)
    {
        this.rightYlabelColor = rightYlabelColor;
        axisBoard.setRightYlabelColor(rightYlabelColor);
    }

    public void setXlabelColor(int xlabelColor)
    {
        this.xlabelColor = xlabelColor;
        axisBoard.setXlabelColor(xlabelColor);
    }

    public void setxAnnotation(String xAnnotation)
    {
        this.xAnnotation = xAnnotation;
        axisBoard.setxAnnotation(xAnnotation);
    }

    public void setxAxisColor(int xAxisColor)
    {
        this.xAxisColor = xAxisColor;
        axisBoard.setxAxisColor(xAxisColor);
    }

    /**
     * Also changes the bottom offset that later addChart calls hand to charts.
     */
    public void setxLabelTxtSize(float xLabelTxtSize)
    {
        this.xLabelTxtSize = xLabelTxtSize;
        axisBoard.setxLabelTxtSize(xLabelTxtSize);
    }

    public void setxMax(int xMax)
    {
        this.xMax = xMax;
        axisBoard.setxMax(xMax);
    }

    public void setxMin(int xMin)
    {
        this.xMin = xMin;
        axisBoard.setxMin(xMin);
    }

    public void setxTxtLabel(List xTxtLabel)
    {
        this.xTxtLabel = xTxtLabel;
        axisBoard.setxTxtLabel(xTxtLabel);
    }
}
