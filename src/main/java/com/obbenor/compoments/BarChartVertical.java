/*
 * Draws horizontal bars into a rectangle that a caller passes to render along with the data
 * ranges. Each DataBar's X value is mapped between xmin and xmax to give the bar's length. Its Y
 * value picks a row of height unitBarHeight, counted from the bottom or top edge, and the bar
 * fills the middle half of that row. baseAxis selects one of four layouts, anchored left or right
 * and stacked upward or downward. In each layout a note can be added, placed by noteType, along
 * with a value label beside the bar's free end.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarChartVertical extends BaseChart
{

  private Paint barPaint;

  // 数据集
  private List datasets; // List<DataBar>

  private boolean defaultPadding;
  private float barMinPadding; // 柱子之间的最小padding

  private Paint labelPaint;
  private int labelColor; // 标签颜色
  private int labelSize; // 字体大小
  /**
   * Values outside 0 to 3 make render draw nothing.
   */
  private int baseAxis; // 柱子的基准位置, 0~3
  private boolean showValueLabel;

  private Paint zeroYPaint;
  private boolean showZeroY;

  private Paint notePaint; // 笔记默认画笔
  private int noteSize;
  private int noteColor;
  /**
   * In each layout, 0 puts the note inside the rectangle near the anchored edge and 1 puts it just
   * outside that edge; other values draw no note.
   */
  private int noteType;

  /**
   * Starts at 0, as do labelSize and noteSize, because the constructor does not set them; at 0
   * every row collapses onto the bottom or top edge.
   */
  private float unitBarHeight; // 单位高度

  public BarChartVertical()
  {
    noteType = 0;
    showValueLabel = true;

    baseAxis = 0;

    barPaint = new Paint();
    barPaint.setAntiAlias(true);
    barPaint.setStyle(Paint.Style.FILL);
    labelPaint = new Paint();
    labelPaint.setAntiAlias(true);
    notePaint = new Paint();
    notePaint.setAntiAlias(true);
    barMinPadding = 10;

    datasets = new ArrayList();

    labelColor = Color.rgb(85, 92, 92);

    noteColor = Color.rgb(85, 92, 92);

    defaultPadding = true;

    showZeroY = false;
    zeroYPaint = new Paint();
    zeroYPaint.setAntiAlias(true);
    zeroYPaint.setColor(Color.GRAY);

  }

  /**
   * Linear mapping with Y inverted so ymin lands on bottom; left 0, right 400, xmin 0, xmax 100
   * and x 25 give 100. render reads only xy[0], since rows come from unitBarHeight.
   */
  private static float[] getXYbyData(float left, float top, float right,
      float bottom, float ymax, float ymin, float xmax, float xmin,
      float x, float y)
  {
    float[] xy = new float[2];
    xy[0] = left + (right - left) * (x - xmin) / (xmax - xmin);
    xy[1] = bottom + (top - bottom) * (y - ymin) / (ymax - ymin);
    return xy;
  }

  public float getBarMinPadding()
  {
    return barMinPadding;
  }

  public Paint getBarPaint()
  {
    return barPaint;
  }

  public int getBaseAxis()
  {
    return baseAxis;
  }

  public List getDatasets()
  {
    return datasets;
  }

  public int getLabelColor()
  {
    return labelColor;
  }

  public Paint getLabelPaint()
  {
    return labelPaint;
  }

  public int getLabelSize()
  {
    return labelSize;
  }


  public int getNoteColor()
  {
    return noteColor;
  }

  public Paint getNotePaint()
  {
    return notePaint;
  }

  public int getNoteSize()
  {
    return noteSize;
  }

  public int getNoteType()
  {
    return noteType;
  }

  public float getUnitBarHeight()
  {
    return unitBarHeight;
  }

  public Paint getZeroYPaint()
  {
    return zeroYPaint;
  }

  public boolean isDefaultPadding()
  {
    return defaultPadding;
  }

  public boolean isShowValueLabel()
  {
    return showValueLabel;
  }

  public boolean isShowZeroY()
  {
    return showZeroY;
  }

  @Override
  public void render(float left, float top, float right, float bottom,
      float ymax, float ymin, float xmax, float xmin, Canvas canvas)
  {
    float[] xy;
    // With Y value 2, unitBarHeight 40 and bottom 500, case 0 fills 390 to 410: a 20 pixel bar
    // centred in the row from 380 to 420.
    switch (baseAxis)
    {
      // 柱子从左边开始, 自下而上排列
      case 0:
        for (Iterator it = datasets.iterator(); it.hasNext(); )
        {
          DataBar dataBar = (DataBar) it.next();
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, dataBar.getXvalue(), dataBar.getYvalue());
          barPaint.setColor(dataBar.getBarColor());
          // 绘制
          canvas.drawRect(left,
              bottom - unitBarHeight * (dataBar.getYvalue() + 0.75f),
              xy[0],
              bottom - unitBarHeight * (dataBar.getYvalue() + 0.25f),
              barPaint);
          if (dataBar.getNote() != null)
          {
            notePaint.setColor(noteColor);
            notePaint.setTextSize(noteSize);
            switch (noteType)
            {
              case 0:
                notePaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetricsInt fontMetrics = notePaint.getFontMetricsInt();
                // The baseline is the row's upper edge lowered by half the text height, placing
                // the note in the quarter-row gap above the bar. With metrics top -30 and bottom
                // 8, integer division gives -38 / 2 = -19, and subtracting it adds 19.
                canvas.drawText(dataBar.getNote(), left + 5,
                    bottom - unitBarHeight * (dataBar.getYvalue() + 1)
                        - (fontMetrics.top - fontMetrics.bottom) / 2,
                    notePaint);
                break;
              case 1:
                notePaint.setTextAlign(Paint.Align.RIGHT);
                Paint.FontMetricsInt fontMetrics1 = notePaint.getFontMetricsInt();
                // Right-aligned 3 pixels outside the left edge, baseline at the row middle plus a
                // quarter of the text height.
                canvas.drawText(dataBar.getNote(),
                    left - 3, bottom - unitBarHeight * (dataBar.getYvalue() + 0.5f)
                        + (fontMetrics1.bottom - fontMetrics1.top) / 4,
                    notePaint);
                break;
            }
          }
          if (showValueLabel)
          {
            labelPaint.setColor(labelColor);
            labelPaint.setTextSize(labelSize);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // The offset uses labelPaint's metrics, so the label's vertical centring follows
            // labelSize.
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            // Starts 5 pixels past the bar's end; with top -30 and bottom 8 the offset -38 / 4
            // truncates to -9, so the baseline sits 9 below the row middle.
            canvas.drawText(dataBar.getLabel(), xy[0] + 5,
                bottom - unitBarHeight * (dataBar.getYvalue() + 0.5f)
                    - (fontMetrics.top - fontMetrics.bottom) / 4,
                labelPaint);
          }

        }
        break;
      // 柱子从右边开始, 自下而上排列
      case 1:
        for (Iterator it = datasets.iterator(); it.hasNext(); )
        {
          DataBar dataBar = (DataBar) it.next();
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, dataBar.getXvalue(), dataBar.getYvalue());
          // Mirrored bar whose width equals xy[0] - left. For example, left 0, right 400 and
          // xy[0] 150 span 250 to 400, matching the length in case 0.
          barPaint.setColor(dataBar.getBarColor());
          // 绘制
          canvas.drawRect(right - (xy[0] - left),
              bottom - unitBarHeight * (dataBar.getYvalue() + 0.75f),
              right,
              bottom - unitBarHeight * (dataBar.getYvalue() + 0.25f),
              barPaint);
          if (dataBar.getNote() != null)
          {
            notePaint.setColor(noteColor);
            notePaint.setTextSize(noteSize);
            switch (noteType)
            {
              case 0:
                notePaint.setTextAlign(Paint.Align.RIGHT);
                Paint.FontMetricsInt fontMetrics = notePaint.getFontMetricsInt();
                // Mirror of case 0: right-aligned 5 pixels in from the right edge, in the gap
                // above the bar.
                canvas.drawText(dataBar.getNote(), right - 5,
                    bottom - unitBarHeight * (dataBar.getYvalue() + 1)
                        - (fontMetrics.top - fontMetrics.bottom) / 2,
                    notePaint);
                break;
              case 1:
                if (dataBar.getNote() != null)
                {
                  notePaint.setTextAlign(Paint.Align.LEFT);
                  Paint.FontMetricsInt fontMetrics1 = notePaint.getFontMetricsInt();
                  // Left-aligned 3 pixels past right, so the note falls outside the given
                  // rectangle.
                  canvas.drawText(dataBar.getNote(),
                      right + 3, bottom - unitBarHeight * (dataBar.getYvalue() + 0.5f)
                          + (fontMetrics1.bottom - fontMetrics1.top) / 4,
                      notePaint);
                }
                break;
            }
          }
          if (showValueLabel)
          {
            labelPaint.setColor(labelColor);
            labelPaint.setTextSize(labelSize);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            // Right-aligned 5 pixels before the bar's free end, which faces left in this layout.
            canvas.drawText(dataBar.getLabel(), right - (xy[0] - left) - 5,
                bottom - unitBarHeight * (dataBar.getYvalue() + 0.5f)
                    - (fontMetrics.top - fontMetrics.bottom) / 4,
                labelPaint);
          }

        }
        break;
      // 柱子从右边开始, 自上而下排列
      case 2:
        for (Iterator it = datasets.iterator(); it.hasNext(); )
        {
          DataBar dataBar = (DataBar) it.next();
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, dataBar.getXvalue(), dataBar.getYvalue());
          barPaint.setColor(dataBar.getBarColor());
          // 绘制
          canvas.drawRect(right - (xy[0] - left),
              top + unitBarHeight * (dataBar.getYvalue() + 0.25f),
              right, top + unitBarHeight * (dataBar.getYvalue() + 0.75f),
              barPaint);
          if (dataBar.getNote() != null)
          {
            notePaint.setColor(noteColor);
            notePaint.setTextSize(noteSize);
            switch (noteType)
            {
              case 0:
                notePaint.setTextAlign(Paint.Align.RIGHT);
                Paint.FontMetricsInt fontMetrics = notePaint.getFontMetricsInt();
                canvas.drawText(dataBar.getNote(),
                    right - 5, top + unitBarHeight * (dataBar.getYvalue() + 0.25f)
                        - (fontMetrics.bottom - fontMetrics.top) / 4,
                    notePaint);
                break;
              case 1:
                notePaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetricsInt fontMetrics1 = notePaint.getFontMetricsInt();
                // Outside the right edge; subtracting the negative top-minus-bottom lowers the
                // baseline below the row middle.
                canvas.drawText(dataBar.getNote(),
                    right + 2, top + unitBarHeight * (dataBar.getYvalue() + 0.5f)
                        - (fontMetrics1.top - fontMetrics1.bottom) / 4,
                    notePaint);
                break;
            }
          }
          if (showValueLabel)
          {
            labelPaint.setColor(labelColor);
            labelPaint.setTextSize(labelSize);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            canvas.drawText(dataBar.getLabel(), right - (xy[0] - left) - 5,
                top + unitBarHeight * (dataBar.getYvalue() + 0.5f)
                    - (fontMetrics.top - fontMetrics.bottom) / 4,
                labelPaint);
          }
        }
        break;
      // 柱子从左边开始, 自上而下排列
      case 3:
        for (Iterator it = datasets.iterator(); it.hasNext(); )
        {
          DataBar dataBar = (DataBar) it.next();
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, dataBar.getXvalue(), dataBar.getYvalue());
          barPaint.setColor(dataBar.getBarColor());
          // 绘制
          canvas.drawRect(left,
              top + unitBarHeight * (dataBar.getYvalue() + 0.25f),
              xy[0],
              top + unitBarHeight * (dataBar.getYvalue() + 0.75f),
              barPaint);
          if (dataBar.getNote() != null)
          {
            notePaint.setColor(noteColor);
            notePaint.setTextSize(noteSize);
            switch (noteType)
            {
              case 0:
                notePaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetricsInt fontMetrics = notePaint.getFontMetricsInt();
                canvas.drawText(dataBar.getNote(),
                    left + 5, top + unitBarHeight * (dataBar.getYvalue() + 0.25f)
                        - (fontMetrics.bottom - fontMetrics.top) / 4,
                    notePaint);
                break;
              case 1:
                notePaint.setTextAlign(Paint.Align.RIGHT);
                Paint.FontMetricsInt fontMetrics1 = notePaint.getFontMetricsInt();
                // Right-aligned 2 pixels outside the left edge, baseline just below the row
                // middle.
                canvas.drawText(dataBar.getNote(),
                    left - 2, top + unitBarHeight * (dataBar.getYvalue() + 0.5f)
                        - (fontMetrics1.top - fontMetrics1.bottom) / 4,
                    notePaint);
                break;
            }
          }
          if (showValueLabel)
          {
            labelPaint.setColor(labelColor);
            labelPaint.setTextSize(labelSize);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
            canvas.drawText(dataBar.getLabel(), xy[0] + 5,
                top + unitBarHeight * (dataBar.getYvalue() + 0.5f)
                    - (fontMetrics.top - fontMetrics.bottom) / 4,
                labelPaint);
          }
        }
        break;
    }
  }

  public void setBarMinPadding(float barMinPadding)
  {
    this.barMinPadding = barMinPadding;
    this.defaultPadding = false;
  }

  public void setBarPaint(Paint barPaint)
  {
    this.barPaint = barPaint;
  }

  public void setBaseAxis(int baseAxis)
  {
    this.baseAxis = baseAxis;
  }

  public void setDatasets(List datasets)
  {
    this.datasets = datasets;
  }

  public void setDefaultPadding(boolean defaultPadding)
  {
    this.defaultPadding = defaultPadding;
  }

  public void setLabelColor(int labelColor)
  {
    this.labelColor = labelColor;
    // render sets labelColor on the paint again before every value label, so a replaced labelPaint
    // still gets this colour.
    labelPaint.setColor(labelColor);
  }

  public void setLabelPaint(Paint labelPaint)
  {
    this.labelPaint = labelPaint;
  }

  public void setLabelSize(int labelSize)
  {
    this.labelSize = labelSize;
  }

  public void setNoteColor(int noteColor)
  {
    this.noteColor = noteColor;
  }

  public void setNotePaint(Paint notePaint)
  {
    this.notePaint = notePaint;
  }

  public void setNoteSize(int noteSize)
  {
    this.noteSize = noteSize;
  }

  public void setNoteType(int noteType)
  {
    this.noteType = noteType;
  }

  public void setShowValueLabel(boolean showValueLabel)
  {
    this.showValueLabel = showValueLabel;
  }

  public void setShowZeroY(boolean showZeroY)
  {
    this.showZeroY = showZeroY;
  }

  public void setUnitBarHeight(float unitBarHeight)
  {
    this.unitBarHeight = unitBarHeight;
  }

  public void setZeroYPaint(Paint zeroYPaint)
  {
    this.zeroYPaint = zeroYPaint;
  }
}
