/*
 * Draws candlesticks from a List of DataKLine items. For each item it maps the high, low, open and
 * close prices at the item's x to canvas coordinates with mapPoint, then draws a wick from high to
 * low and a body between open and close. Bodies are green when open is above close and red
 * otherwise. Each body is two thirds of one x unit wide, and unitWidth is recomputed from the
 * canvas width on every render.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.obbenor.datalib.DataKLine;

import java.util.ArrayList;
import java.util.List;

public class KLineChat extends BaseChart{
	private float unitWidth;
	private List datasets;

	public KLineChat() {
		super();
		datasets =new ArrayList();
	}
	
	/**
	 * For example, with a box 0,0 to 300,200, a y range of 0 to 100 and an x range of 0 to 10, the
	 * point (4, 25) maps to (120, 150).
	 */
	private static float[] mapPoint(float x0, float y0, float x1, float y1,
									float srcRangeY, float srcOriginY, float srcRangeX, float srcOriginX, float srcX, float srcY) {
		// 将数据坐标(srcX, srcY)映射到以x0 y0 x1 y1为边的矩形内，y轴方向翻转
		return new float[]{(srcX - srcOriginX) * (x1-x0) / (srcRangeX-srcOriginX) + x0,
				(srcY-srcOriginY) * (y0-y1) / (srcRangeY-srcOriginY) + y1};
	}

	public List getDatasets() {
		return datasets;
	}

	public float getUnitWidth() {
		return unitWidth;
	}

	@Override
	public void render(float x0, float y0, float x1, float y1, float srcRangeY, float srcOriginY,
					   float srcRangeX, float srcOriginX, Canvas canvas) {
		// Pixels per x unit. For example, 300 px over 10 units gives 30, so each body is 20 px
		// wide.
		unitWidth=(x1-x0)/(srcRangeX-srcOriginX);
		for (int i = 0; i <datasets.size(); i++) {
			DataKLine dataUnit=(DataKLine)datasets.get(i);
			float[] maxPoint=mapPoint(x0,y0 ,x1 ,y1 , srcRangeY, srcOriginY, srcRangeX, srcOriginX, dataUnit.getxValue(), dataUnit.getMaxPrice());//map转换后的坐标值;
			float[] minPoint=mapPoint(x0,y0 ,x1 ,y1 , srcRangeY, srcOriginY, srcRangeX, srcOriginX, dataUnit.getxValue(), dataUnit.getMinPrice());
			Paint paint=new Paint();
			// Equal open and close prices fall to red.
			if (dataUnit.getOpenPrice()>dataUnit.getClosePrice()) {
				paint.setColor(Color.GREEN);
			}else {
				paint.setColor(Color.RED);
			}
			
			// The wick is a vertical line at the item's mapped x, from the high price down to the
			// low.
			canvas.drawLine(maxPoint[0], maxPoint[1], 
					maxPoint[0], 
					minPoint[1],
					paint);
			
			float[] priceY1=mapPoint(x0,y0 ,x1 ,y1 , srcRangeY, srcOriginY, srcRangeX, srcOriginX, dataUnit.getxValue(), dataUnit.getOpenPrice());
			float[] priceY2=mapPoint(x0,y0 ,x1 ,y1 , srcRangeY, srcOriginY, srcRangeX, srcOriginX, dataUnit.getxValue(), dataUnit.getClosePrice());
			// A higher price maps to a smaller y, so the close point is the rectangle's top when
			// close exceeds open, and the open point is the top otherwise.
			if (dataUnit.getClosePrice()>dataUnit.getOpenPrice()) {
				// Equal prices would give a zero-height body, so a horizontal line of the same
				// width is drawn instead.
				if (priceY2[1]==priceY1[1]) { // 如果开盘价与收盘价相等
					canvas.drawLine(priceY1[0]-unitWidth/3, priceY2[1], priceY1[0]+unitWidth/3, priceY2[1], paint);
				}else {
					canvas.drawRect(new RectF(priceY1[0]-unitWidth/3, 
							priceY2[1],
							priceY1[0]+unitWidth/3,
							priceY1[1]), paint);
				}
			}else {
				if (priceY2[1]==priceY1[1]) { // 如果开盘价与收盘价相等
					canvas.drawLine(priceY1[0]-unitWidth/3, priceY2[1], priceY1[0]+unitWidth/3, priceY2[1], paint);
				}else {
					canvas.drawRect(new RectF(priceY1[0]-unitWidth/3, 
							priceY1[1],
							priceY1[0]+unitWidth/3,
							priceY2[1]), paint);
				}
			}
		}
	}

	public void setDatasets(List datasets) {
		this.datasets = datasets;
	}

	public void setUnitWidth(float unitWidth) {
		// render recomputes unitWidth on each call, replacing any value set here.
		this.unitWidth = unitWidth;
	}
	
	
}
