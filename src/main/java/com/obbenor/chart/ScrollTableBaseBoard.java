/*
 * Hosts charts over a table layer: each added chart gets cellWidth as its first padding value, and
 * a ScrollTableBoard is inserted after the first chart as a full-size layer. Cell sizes, row
 * titles and split settings are stored here and forwarded to the table board, and onLayout gives
 * every child the group's full bounds.
 */
package com.obbenor.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BaseScrollChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基础表格
 */
public class ScrollTableBaseBoard extends ViewGroup
{
    /**
     * 可见区域大小
     */
    private float boardWidth, boardHeight;

    private List leftTitleCells;

    private float cellWidth, cellHeight;

    private int splitHeight;

    private HashMap splitColors;

    private ScrollTableBoard tableBoard;

    public ScrollTableBaseBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.leftTitleCells = new ArrayList();
        this.cellWidth = 100;
        this.cellHeight = 50;
        this.splitColors = new HashMap();

        // Created with a size of 0 and added as a child only on the first addChart call; onLayout
        // sets its size whether or not it has been added.
        tableBoard = new ScrollTableBoard(context,null, boardWidth, boardHeight);
    }

    public void addChart(BaseScrollChart chart)
    {
        // cellWidth is read at call time, so a chart keeps the width in effect when it was added.
        chart.setPadding(cellWidth, 0, 0, 0);
        this.addView(chart);
        // Places tableBoard at index 1, after the first chart. Later calls leave it where it is,
        // because ViewGroup rejects a view that already has a parent.
        if (tableBoard.getParent() == null) {
            addView(tableBoard, 1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public float getBoardHeight()
    {
        return boardHeight;
    }

    public float getBoardWidth()
    {
        return boardWidth;
    }

    public float getCellHeight()
    {
        return cellHeight;
    }

    public float getCellWidth()
    {
        return cellWidth;
    }

    public List getLeftTitleCells()
    {
        return leftTitleCells;
    }

    public int getSplitHeight()
    {
        return splitHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        boardWidth = r - l;
        boardHeight = b - t;
        tableBoard.setBoardWidth(boardWidth);
        tableBoard.setBoardHeight(boardHeight);
        // With no children nothing is laid out, though the table board still receives the new
        // size; both branches below give a child the same full bounds.
        if (getChildAt(0) != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (i != 0) {
                    child.layout(0, 0, (int) (boardWidth), (int) (boardHeight));
                    child.postInvalidate();
                } else {
                    child.layout(0, 0, r - l, b - t);
                    child.postInvalidate();
                }
            }
        }
    }

    // 表格高度由行数和单元格高度决定，传入值不使用
    public void setBoardHeight(float boardHeight)
    {
        // The result goes only to the table board: the boardHeight field keeps what onLayout set,
        // and the next onLayout replaces the table board's height with the full group height.
        // Example: 4 title rows with cellHeight 50 give 200.
        boardHeight = leftTitleCells.size() * cellHeight;
        tableBoard.setBoardHeight(boardHeight);
    }

    public void setBoardWidth(float boardWidth)
    {
        this.boardWidth = boardWidth;
        tableBoard.setBoardWidth(boardWidth);
    }

    public void setCellHeight(float cellHeight)
    {
        this.cellHeight = cellHeight;
        tableBoard.setCellHeight(cellHeight);
    }

    public void setCellWidth(float cellWidth)
    {
        this.cellWidth = cellWidth;
        tableBoard.setCellWidth(cellWidth);
    }

    public void setLeftTitleCells(List leftTitleCells)
    {
        this.leftTitleCells = leftTitleCells;
        tableBoard.setLeftCells(leftTitleCells);
    }

    public void setSplitColor(Integer row, Integer color)
    {
        // Keyed by row, so setting a row again replaces its color.
        this.splitColors.put(row, color);
        tableBoard.setSplitColor(row, color);
    }

    public void setSplitHeight(int splitHeight)
    {
        this.splitHeight = splitHeight;
        tableBoard.setSplitHeight(splitHeight);
    }
}
