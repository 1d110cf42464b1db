/*
 * Draws a fixed column of row header cells, one row per entry of the left-cell list, each
 * cellHeight tall and cellWidth wide, stacked from the top of the view in list order. For each row
 * onDraw fills the background, overlays a bar if the row has a split color, strokes a border, then
 * centers either one label or a label above a sublabel. Charts are only held in a list here and
 * this view never draws them. Setters do not invalidate the view, so their values show on the next
 * redraw.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.TableTitleCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScrollTableBoard extends View {
	private List charts = new ArrayList();
	private List leftCells = new ArrayList();
	private float cellWidth;
	private float cellHeight;
	private int splitHeight ;
	private float boardWidth;
	private float boardHeight;
	/**
	 * Maps a row index to a bar color; keys must be Integer so that the autoboxed int lookup in
	 * onDraw finds them.
	 */
	private HashMap splitColors = new HashMap();

	/**
	 * Cell sizes stay zero through this constructor, so rows take no space until setCellWidth and
	 * setCellHeight are called.
	 */
	public ScrollTableBoard(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * This constructor recreates the chart list, the cell list and the split-color map. It also
	 * sets the default cell size of 100 by 50.
	 */
	public ScrollTableBoard(Context context, AttributeSet set,float width,float height) {
		this(context, set);
		this.boardWidth = width;
		this.boardHeight = height;
		charts = new ArrayList();
		leftCells = new ArrayList();
		cellWidth = 100;
		cellHeight = 50;
		splitColors = new HashMap();
	}
	public void addChart(BaseScrollChart chart){
		this.charts.add(chart);
	}
	/**
	 * The canvas argument is not used; only the chart list is emptied, and no redraw is requested.
	 */
	public void clear(Canvas canvas){
		this.charts.clear();
	}
	public float getBoardHeight() {
		return boardHeight;
	}

	public float getBoardWidth() {
		return boardWidth;
	}

	public float getCellHeight() {
		return cellHeight;
	}
	public float getCellWidth() {
		return cellWidth;
	}
	public List getCharts() {
		return charts;
	}
	public List getLeftCells() {
		return leftCells;
	}
	public int getSplitHeight() {
		return splitHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		TableTitleCell cell ;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		for(int i =0;i<leftCells.size();i++){
			// Every element must be a TableTitleCell or this cast throws ClassCastException.
			cell = (TableTitleCell)this.leftCells.get(i);
			paint.setStyle(Style.FILL);
			paint.setColor(cell.getBgColor());
			canvas.drawRect(0,i*cellHeight, cellWidth, (i+1)*cellHeight, paint);
			//如果是分割行则绘制分割条
			if(this.splitColors.containsKey(i)){
				paint.setColor((Integer)splitColors.get(i));
				paint.setStyle(Style.FILL);
				// The bar covers the bottom splitHeight pixels of the row: with cellHeight 50 and
				// splitHeight 4, row 2 gets a bar from y 146 to 150. It is drawn before the
				// border, so the stroke stays on top.
				canvas.drawRect(0,((i+1)*cellHeight)-splitHeight, cellWidth, (i+1)*cellHeight, paint);
			}
			// 绘制左侧边框
			paint.setStrokeWidth(cell.getRectWidth());
			paint.setColor(cell.getRectColor());
			paint.setStyle(Style.STROKE);
			canvas.drawRect(0,i*cellHeight, cellWidth, (i+1)*cellHeight, paint);
			// 绘制左侧标题
			paint.setTextSize(cell.getLabelSize());
			FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
			// This is measured at the label size of the current row. Integer division truncates: a
			// span of 19 gives 9.
			float slabelHeight = (fontMetricsInt.bottom - fontMetricsInt.top) / 2;
			if (cell.getSlabel()!=null&&!cell.getSlabel().equals("")) {
				paint.setTextSize(cell.getLabelSize());
				paint.setColor(cell.getLabelColor());
				paint.setTextAlign(Align.CENTER);
				// With a sublabel, the label baseline sits half a slabelHeight above the row
				// center and the sublabel 1.5 slabelHeight below it: row 0, cellHeight 50 and
				// slabelHeight 9 give baselines at 20.5 and 38.5.
				canvas.drawText(cell.getLabel(), cellWidth  / 2, 
						i*cellHeight+(cellHeight / 2f) - slabelHeight/2, paint);
				paint.setTextSize(cell.getSlabelSize());
				paint.setColor(cell.getSlabelColor());
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(cell.getSlabel(), cellWidth / 2,
						i*cellHeight+(cellHeight / 2f) + 3*slabelHeight / 2,
						paint);
			} else {
				paint.setTextSize(cell.getLabelSize());
				paint.setColor(cell.getLabelColor());
				paint.setTextAlign(Align.CENTER);
				// A lone label's baseline is pushed slabelHeight below the row center, so row 0
				// with cellHeight 50 and slabelHeight 9 draws at y 34.
				canvas.drawText(cell.getLabel(), cellWidth  / 2,
						i*cellHeight+(cellHeight / 2f) + slabelHeight, paint);
			}
			
		}
		
		
	}
	public void setBoardHeight(float boardHeight) {
		this.boardHeight = boardHeight;
	}

	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
	}

	public void setCellHeight(float cellHeight) {
		this.cellHeight = cellHeight;
	}
	public void setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
	}
	public void setCharts(List charts) {
		this.charts = charts;
	}
	/**
	 * Elements must be TableTitleCell; the view keeps this list and reads it on each draw.
	 */
	public void setLeftCells(List leftCells) {
		this.leftCells = leftCells;
	}

	public void setSplitColor(Integer row, Integer color) {
		this.splitColors.put(row, color);
	}


	public void setSplitHeight(int splitHeight) {
		this.splitHeight = splitHeight;
	}

	
}
