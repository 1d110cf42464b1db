/*
 * Draws a table of TableRowCell objects, one List per row, laid out on a fixed cellWidth by
 * cellHeight grid and scrolled horizontally by the inherited translateCount. onDraw passes the
 * view's bounds to render. render clamps the scroll offset against the first row's width and
 * shifts the canvas. It then paints each row's background, an optional split bar, and each cell's
 * fill, border and one or more centred text lines. Split bars are set per row index through
 * setSplitColor and are splitHeight pixels tall.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;

import com.obbenor.datalib.TableRowCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 通过二维数组自动加载，按照单位的width和height自动排列
 *
 */
public class TableChartCanScroll extends BaseScrollChart {

	/**
	 * Defaults to 100 by 50 pixels in initDefaultParams.
	 */
	private float cellWidth;
	private float cellHeight;

	/**
	 * Raw list of rows, each a List of TableRowCell; a null or empty row leaves a blank band at
	 * its index.
	 */
	private List tableRows;

	/**
	 * Rebuilt at the start of every render, so a Paint given to setPaint is replaced before
	 * drawing.
	 */
	private Paint paint;

	//有些行，需要分割所以记录 行数 => 分割条的颜色
	private HashMap splitColor;

	/**
	 * Height in pixels of the split bar at a row's bottom; as an int field it is 0 until
	 * setSplitHeight is called.
	 */
	private int splitHeight;

	private int textLinePadding;


	public TableChartCanScroll(Context context) {
		super(context);

		initDefaultParams();
	}


	public TableChartCanScroll(Context context, float axisWidth, float viewWidth, float yMax, float yMin, float xCount1) {
		super(context,axisWidth,viewWidth,yMax,yMin,xCount1);
		initDefaultParams();
	}


	/**
	 * How far the table can scroll: the first row's column count times cellWidth, minus the
	 * visible width. For example, 8 columns of 100 with 500 visible gives 300. Only the first row
	 * sets this, and a result of zero or less means no scrolling.
	 */
	private float getScreenTranslate(float chartWidth){

		return (((List)tableRows.get(0)).size() * cellWidth) - chartWidth;
	}


	private void initDefaultParams() {


		cellWidth = 100;
		cellHeight = 50;

		tableRows = new ArrayList();

		splitColor = new HashMap();

	}


	public float getCellHeight() {
		return cellHeight;
	}

	public float getCellWidth() {
		return cellWidth;
	}

	public Paint getPaint() {
		return paint;
	}

	public int getSplitHeight() {
		return splitHeight;
	}

	public List getTableRows() {
		return tableRows;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		getHeight();
		getTop();
		// render uses only the width endX - startX from these bounds; rows are placed from y 0
		// whatever the other values are.
		this.render(getLeft(), getTop(), getRight(), getBottom()-getTop(),canvas);


	}



	@Override
	public void render(float startX, float startY, float endX, float endY, Canvas canvas) {

		//增加一个对于null的判断
		if(!(tableRows == null || tableRows.size() == 0 || ((List)tableRows.get(0)).size() == 0)){

			//只有在内容宽于可见区域时才允许滚动，并把位移限制在范围内
		      if(getScreenTranslate(endX - startX - leftPadding) > 0){


		    	  // Keeps the offset between minus the scroll extent and 0: with an extent of 300,
		    	  // an offset of 20 becomes 0 and -350 becomes -300.
		    	  if(translateCount >= 0){translateCount = 0;}

		    	  if(Math.abs(translateCount) >= getScreenTranslate(endX - startX - leftPadding)){translateCount = -getScreenTranslate(endX - startX - leftPadding);}

		      } else{
		    	  translateCount = 0;
		      }




		      // Shifts everything drawn below by the clamped offset.
		      canvas.translate(translateCount,0);



		paint = new Paint();
		paint.setAntiAlias(true);

		//逐行绘制
		for(int i = 0 ; i < tableRows.size();i++){

			List row = (List)tableRows.get(i);

			if(row != null && row.size() > 0){

				//能画一行，就先把底色给画好
				float backInitLeft = leftPadding;
				// Rows stack from y 0 in cellHeight steps by list index, so a skipped row still
				// takes up its band.
				float backInitTop = i * cellHeight;
				float backInitRight = leftPadding + row.size() * cellWidth;
				float backInitBottom = cellHeight * (i+1);

				// The first cell's background colour paints the whole row.
				TableRowCell firstCell = (TableRowCell)row.get(0);

				//整行底色
				paint.setColor(firstCell.getBgColor());
				paint.setStyle(Style.FILL);
				canvas.drawRect(backInitLeft, backInitTop, backInitRight, backInitBottom, paint);



				//每行以下给一个分割的颜色标识
				if(splitColor.containsKey(i)){

					// The map holds Integer colours keyed by boxed row index, which matches
					// containsKey(i) above.
					paint.setColor((Integer)splitColor.get(i));
					paint.setStyle(Style.FILL);
					float left = leftPadding;
					// The bar covers the bottom splitHeight pixels of the row. Cells are painted
					// afterwards, so their fill covers it except within each cell's foreMargin.
					float top =  ((i +1) * cellHeight) - splitHeight;
					float right = leftPadding + row.size() * cellWidth;
					float bottom = cellHeight * (i+1);

					canvas.drawRect(left, top, right, bottom, paint);

				}


				//每行有多少列
				for(int a =0 ; a < row.size();a++){

							TableRowCell cell = (TableRowCell)row.get(a);

							paint.setColor(cell.getForeColor());
							paint.setStyle(Style.FILL);

							// The cell fill is inset by foreMargin on every side.
							float left = leftPadding + a * cellWidth + cell.getForeMargin();
							float top = i * cellHeight + cell.getForeMargin();
							float right = leftPadding + (a+1) * cellWidth - cell.getForeMargin();
							float bottom = (i+1) * cellHeight - cell.getForeMargin();

							//格子颜色
							canvas.drawRect(left, top, right, bottom, paint);


							//格子的上下左右边线
							paint.setStrokeWidth(cell.getRectWidth());
							paint.setColor(cell.getRectColor());
							paint.setStyle(Style.STROKE);


							// The border uses the cell's full bounds and is drawn with stroke
							// width rectWidth.
							left = leftPadding + a  * cellWidth ;
							top = i * cellHeight ;
							right = leftPadding  + (a+1) * cellWidth ;
							bottom = (i+1) * cellHeight ;
							canvas.drawRect(left,top,right,bottom,paint);


							// Stroke width goes back to 0, a hairline, before the text is drawn.
							paint.setStrokeWidth(0);
							//格子文字

							paint.setColor(cell.getLabelColor());
							paint.setTextSize(cell.getLabelSize());

							paint.setTextAlign(Align.CENTER);

							//重要，关于文字垂直居中
							FontMetricsInt mi = paint.getFontMetricsInt();

							// Half the font height, using integer division: with top -24 and
							// bottom 6 this is 15.
							float lineHeight = (mi.bottom - mi.top) / 2;

							//每一行自动按照cellHeight给文字一个间隔的准备
							float fixHeadBodyPadding = cellHeight / 6;



							// String.split drops trailing empty strings. A label with no newline,
							// or with only trailing newlines, therefore takes the single-line
							// branch and draws getLabel() unchanged.
							String[] labels = cell.getLabel().split("\n");
							if(labels.length == 1){

								float labX = leftPadding + (a + 0.5f) * cellWidth;
								// The baseline sits lineHeight / 2 below the cell's centre, which
								// is 7.5 px with the 15 above.
								float labY = ((i + 0.5f) * cellHeight) + (lineHeight / 2);
								canvas.drawText(cell.getLabel(), labX,labY , paint);


							}else{


								for(int x = 0 ; x < labels.length;x++){

									float labX = leftPadding + (a + 0.5f) * cellWidth;
									// Lines share the cell height minus a sixth at the top and at
									// the bottom. With cellHeight 60, two lines and lineHeight 15,
									// each slot is 20 px, so the baselines fall at 10 + 7.5 + 4 =
									// 21.5 and 41.5.
									float labY = ((i ) * cellHeight) + fixHeadBodyPadding
											+ ((lineHeight / 2))
											+  (x + 0.2f) * ((cellHeight - 2*fixHeadBodyPadding) / labels.length);


									canvas.drawText(labels[x], labX, labY, paint);
								}



							}





				}//end a



			}//end row!=null



		} //end i

	 }//end null !


	}




	public void setCellHeight(float cellHeight) {
		this.cellHeight = cellHeight;
	}

	public void setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}



	/**
	 * Keys are row indexes; setting the same row again replaces its colour.
	 */
	public void setSplitColor(Integer row,Integer color) {

		splitColor.put(row, color);
	}

	public void setSplitHeight(int splitHeight) {
		this.splitHeight = splitHeight;
	}

	public void setTableRows(List tableRows) {
		this.tableRows = tableRows;
	}

}
