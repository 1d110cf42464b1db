/*
 * Draws a 10 by 10 grid of cells, squares when type is 0 and circles when it is 1, with each
 * column lit from the bottom up to its level in cellLevels. setValue fills those levels at random
 * and onDraw sizes and paints the cells; before any setValue every cell uses cellOffColor.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EnergyBoard extends View {
	private Paint paint;
	private float cellPadding;
	private int cellSize;
	private int cellOnColor;
	private int cellOffColor;
	private int boardWidth;
	private int boardHeight;
	private int[] cellLevels;
	private int type;
	private int value;
	private int offsetX = 0;

	public EnergyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void drawCells(Canvas canvas) {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (cellLevels != null) {
					if (j < cellLevels[i]) {
						paint.setColor(cellOnColor);
					} else {
						paint.setColor(cellOffColor);
					}
				} else {
					paint.setColor(cellOffColor);
				}
				switch (type) {
				case 0:
					// Row j counts up from the bottom and each cell is inset by cellPadding: with
					// cellSize 30, padding 2, height 300 and no offset, cell (0, 0) spans x 2 to
					// 28 and y 272 to 298.
					canvas.drawRect(offsetX + cellSize * i + cellPadding,
							boardHeight - (j * cellSize - (cellPadding) + cellSize),
							offsetX + cellSize * i - cellPadding + cellSize,
							boardHeight - (j * cellSize + cellPadding), paint);
					break;
				case 1:
					canvas.drawCircle(offsetX + cellSize * i + cellSize / 2,
							boardHeight - ((j * cellSize) + cellSize / 2),
							cellSize / 2 - cellPadding, paint);
				}
			}
		}

	}

	public int getBoardHeight() {
		return boardHeight;
	}

	public int getBoardWidth() {
		return boardWidth;
	}

	public int getCellOffColor() {
		return cellOffColor;
	}

	public int getCellOnColor() {
		return cellOnColor;
	}

	public float getCellPadding() {
		return cellPadding;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boardWidth = this.getMeasuredWidth();
		boardHeight = this.getMeasuredHeight();
		
		// Cells are a tenth of the shorter side; only a view at least as wide as tall gets
		// offsetX, centring the grid horizontally.
		if (boardWidth < boardHeight) {
			cellSize = boardWidth / 10;
		} else {
			cellSize = boardHeight / 10;
			offsetX=boardWidth/2-((cellSize * 10)/2);
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		drawCells(canvas);
	}

	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}

	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}

	public void setCellOffColor(int cellOffColor) {
		this.cellOffColor = cellOffColor;
	}

	public void setCellOnColor(int cellOnColor) {
		this.cellOnColor = cellOnColor;
	}

	public void setCellPadding(float cellPadding) {
		this.cellPadding = cellPadding;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
		// spread the value randomly over the ten columns
		cellLevels = new int[10];
		// Capped at the grid's 100 cells so the loop can finish: each pass has even odds of adding
		// a cell to column i % 10, skipping full ones, and zero or negative values light nothing.
		int remaining = Math.min(value, 100);
		for (int i = 0; remaining > 0;) {
			switch ((int) (Math.random() * 2)) {
			case 0:
				break;
			case 1:
				if (cellLevels[i % 10] < 10) {
					cellLevels[i % 10]++;
					remaining--;
				}
				break;
			default:
			}
			i++;
		}
	}
}
