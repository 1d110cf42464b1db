/*
 * Draws horizontal bars as a vertically scrolling Android view, with every bar of every array in
 * datasets drawn first and the yLabels axis text drawn over them. onDraw registers the view as its
 * own touch listener when canTouch is set, then renders the whole view. render keeps the shared
 * translateCount offset at zero or below and limits it to the overflow from getScreenTranslate.
 * When the rows are taller than the view, render also shifts the canvas by that offset. Rows stack
 * at a fixed pitch of barHeight plus barMinPadding, and bar length comes from mapping each X value
 * between xmin and xmax.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarChartCanVerticalScroll extends BaseScrollVerticalChart
{

  public static final int LEFT = 0;
  public static final int TOP = 1;

  /**
   * Shared by bar fills, bar labels and axis labels; render sets its colour, and for text its size
   * and alignment, before each draw, so no setting carries over between them.
   */
  private Paint barPaint;
  // 数据集
  private List datasets; // List<DataBar[]>
  // 标签集
  private List labels;
  private boolean defaultPadding;
  private float barMinPadding; // 柱子的最小padding

  private Paint labelPaint;
  private int labelColor; // 标签默认颜色

  private Paint zeroYPaint;
  private boolean showZeroY;

  private float barHeight; // 单位高度
  private int axisLabelType; // 坐标轴label的位置, 0在左边, 1在上边

  private List yLabels; // List<DataTxtLabel> Y集锦标签
  private int barLabelSize; // 柱子上的标签字体大小
  private int axisLabelSize; // 坐标上的标签字体大小
  private int axisLableColor; // 坐标标签颜色
  private int barLabelColor;
  /**
   * Indexed by a bar's position inside its array; null shows every label. setDatasets replaces it
   * with an all-false array sized to the first array, so labels stay hidden until setIsShowLabels
   * supplies flags.
   */
  private boolean[] isShowLabels;

  /**
   * @see View#View(Context)
   */
  public BarChartCanVerticalScroll(Context context)
  {
    super(context);
    initDefaultParams();
  }

  public BarChartCanVerticalScroll(Context context, float XmultipleSize,
      float YmultipleSize, float movingSpeed, float moveOffset,
      float autoScrollMoveSize)
  {
    super(context, XmultipleSize, YmultipleSize, movingSpeed, moveOffset,
        autoScrollMoveSize);
    initDefaultParams();
  }

  // 最大可滚动距离: 最后一根柱子的底部超出可见高度的部分
  private float getScreenTranslate(float left, float top, float right,
      float bottom)
  {
    DataBar[] dataBars = (DataBar[]) datasets
        .get(datasets.size() - 1);
    DataBar bar = dataBars[dataBars.length - 1];
    // The last bar of the last array is taken as the bottom row. With barHeight 50, barMinPadding
    // 80 (pitch 130), Y value 9 and a view 1000 high, the result is 9*130 + 130 - 1000 = 300.
    float rst = bar.getYvalue() * (barHeight + barMinPadding)
        + (barHeight + barMinPadding) - (bottom - top);

    return rst;
  }

  private float[] getXYbyData(float left, float top, float right,
      float bottom, float ymax, float ymin, float xmax, float xmin,
      float x, float y)
  {
    // Bars start after leftPadding: left 0, leftPadding 100, right 500, xmin 0, xmax 10 and x 5
    // give 100 + 400*5/10 = 300.
    left += leftPadding;
    float[] xy = new float[2];
    xy[0] = left + (right - left) * (x - xmin) / (xmax - xmin);
    // The Y range arguments are ignored here; Y value 2 with the default pitch of 130 lands at top
    // + 260.
    xy[1] = top + y * (barHeight + barMinPadding);
    return xy;
  }

  private void initDefaultParams()
  {
    barPaint = new Paint();
    barPaint.setAntiAlias(true);
    barPaint.setStyle(Paint.Style.FILL);
    labelPaint = new Paint();
    labelPaint.setAntiAlias(true);
    barMinPadding = 80;

    datasets = new ArrayList();

    labelColor = Color.rgb(85, 92, 92);

    defaultPadding = true;
    barHeight = 50;

    showZeroY = false;
    zeroYPaint = new Paint();
    zeroYPaint.setAntiAlias(true);
    zeroYPaint.setColor(Color.GRAY);

    axisLabelSize = 25;
    barLabelSize = 25;

    labels = new ArrayList();
    yLabels = new ArrayList();
    barLabelColor = Color.rgb(11, 84, 115);
    axisLableColor = Color.BLUE;

  }

  public int getAxisLabelSize()
  {
    return axisLabelSize;
  }

  public int getAxisLabelType()
  {
    return axisLabelType;
  }

  public int getAxisLableColor()
  {
    return axisLableColor;
  }

  public float getBarHeight()
  {
    return barHeight;
  }

  public int getBarLabelColor()
  {
    return barLabelColor;
  }

  public int getBarLabelSize()
  {
    return barLabelSize;
  }

  public float getBarMinPadding()
  {
    return barMinPadding;
  }

  public Paint getBarPaint()
  {
    return barPaint;
  }

  public List getDatasets()
  {
    return datasets;
  }

  public boolean[] getIsShowLabels()
  {
    return isShowLabels;
  }

  public int getLabelColor()
  {
    return labelColor;
  }

  public Paint getLabelPaint()
  {
    return labelPaint;
  }

  public List getLabels()
  {
    return labels;
  }

  public Paint getZeroYPaint()
  {
    return zeroYPaint;
  }

  public List getyLabels()
  {
    return yLabels;
  }

  public boolean isDefaultPadding()
  {
    return defaultPadding;
  }

  public boolean isShowZeroY()
  {
    return showZeroY;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    getHeight();
    getTop();
    // Registration happens on each draw, so setCanTouch(true) takes effect on the next redraw.
    if (canTouch)
    {
      setOnTouchListener(this);
    }
    render(0, 0, getWidth(), getHeight(), canvas);
  }

  @Override
  public void render(float left, float top, float right, float bottom,
      Canvas canvas)
  {
    // A positive offset would pull content below its first row, so the offset is held at zero or
    // below.
    if (translateCount >= 0)
    {
      translateCount = 0;
    }
    if (datasets == null || datasets.size() == 0
        || ((DataBar[]) datasets.get(0)).length == 0)
    {
      return;
    }
    float y = getXYbyData(left, top, right, bottom, bottom, top, left,
        top, 0, ((DataBar[]) datasets.get(datasets.size() - 1))
            [((DataBar[]) datasets.get(datasets.size() - 1)).length - 1]
            .getYvalue())[1];
    // Only the last row's vertical coordinate is used, and the canvas moves only when that row
    // starts below the view height.
    if (y > bottom - top)
    {
      // With a limit of 300, an offset of -450 becomes -300, so the last row cannot scroll above
      // the view bottom.
      if (Math.abs(translateCount) >= getScreenTranslate(left, top, right,
          bottom))
      {
        translateCount = -getScreenTranslate(left, top, right, bottom);
      }
      canvas.translate(0, translateCount);
    }
    if (datasets == null || datasets.size() == 0
        || ((DataBar[]) datasets.get(0)).length == 0)
    {
      return;
    }
    DataBar[] dataBars;
    float[] xy;
    for (Iterator it = datasets.iterator(); it.hasNext(); )
    {
      dataBars = (DataBar[]) it.next();
      for (int i = 0; i < dataBars.length; ++i)
      {
        barPaint.setColor(dataBars[i].getBarColor());
        xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax, xmin,
            dataBars[i].getXvalue(), dataBars[i].getYvalue());
        // Every bar starts at the pixel position of X value 0, so a negative X value draws the bar
        // leftward from that point.
        float zerothX = getXYbyData(left, top, right, bottom, ymax, ymin,
            xmax, xmin, 0, 0)[0];
        // 柱状图矩阵
        canvas.drawRect(zerothX, xy[1], xy[0], xy[1] + barHeight,
            barPaint);
        // 标签绘制
        barPaint.setColor(labelColor);
        barPaint.setTextSize(barLabelSize);
        barPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fontMetrics = barPaint.getFontMetricsInt();
        // The label starts at the bar's end, xy[0], with its baseline half the text height below
        // the bar's vertical middle.
        if (isShowLabels == null || isShowLabels[i])
        {
          // 柱状图上绘制的标签
          canvas.drawText(dataBars[i].getLabel(), xy[0],
              xy[1] + barHeight / 2 + (fontMetrics.bottom - fontMetrics.top)
                  / 2, barPaint);
        }
      }
    }
    // 轴标志
    for (Iterator it = yLabels.iterator(); it.hasNext(); )
    {
      DataTxtLabel label = (DataTxtLabel) it.next();
      // Any axisLabelType other than LEFT or TOP draws no axis text; the field starts at 0, so
      // LEFT applies by default.
      switch (axisLabelType)
      {
        case LEFT:
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, 0, label.getValue());
          barPaint.setColor(axisLableColor);
          barPaint.setTextSize(axisLabelSize);
          barPaint.setTextAlign(Paint.Align.CENTER);
          // Centred half a leftPadding left of the zero point, which with xmin 0 is the middle of
          // the padding strip.
          canvas.drawText(label.getLabel(),
              xy[0] - leftPadding / 2.0f, xy[1] + barHeight / 2, barPaint);
          break;
        case TOP:
          xy = getXYbyData(left, top, right, bottom, ymax, ymin, xmax,
              xmin, 0, label.getValue());
          barPaint.setColor(axisLableColor);
          barPaint.setTextSize(axisLabelSize);
          barPaint.setTextAlign(Paint.Align.LEFT);
          // Placed a tenth of barMinPadding above the row, 8 pixels with the default of 80.
          canvas.drawText(label.getLabel(), xy[0],
              xy[1] - barMinPadding * 0.1f, barPaint);
          break;
      }
    }
  }

  public void setAxisLabelSize(int axisLabelSize)
  {
    this.axisLabelSize = axisLabelSize;
  }

  public void setAxisLabelType(int axisLabelType)
  {
    this.axisLabelType = axisLabelType;
  }

  public void setAxisLableColor(int axisLableColor)
  {
    this.axisLableColor = axisLableColor;
  }

  public void setBarHeight(float barHeight)
  {
    this.barHeight = barHeight;
  }

  public void setBarLabelColor(int barLabelColor)
  {
    this.barLabelColor = barLabelColor;
  }

  public void setBarLabelSize(int barLabelSize)
  {
    this.barLabelSize = barLabelSize;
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

  public void setCanTouch(boolean canTouch)
  {
    this.canTouch = canTouch;
  }

  public void setDatasets(List datasets)
  {
    this.datasets = datasets;
    // Replaces any flags given earlier, so setIsShowLabels must come after this call.
    this.isShowLabels = new boolean[(datasets != null && datasets.size() > 0)
        ? ((DataBar[]) datasets.get(0)).length : 0];
  }

  public void setDefaultPadding(boolean defaultPadding)
  {
    this.defaultPadding = defaultPadding;
  }

  public void setIsShowLabels(boolean[] isShowLabels)
  {
    this.isShowLabels = isShowLabels;
  }

  public void setLabelColor(int labelColor)
  {
    this.labelColor = labelColor;
    labelPaint.setColor(labelColor);
  }

  public void setLabelPaint(Paint labelPaint)
  {
    this.labelPaint = labelPaint;
  }

  public void setLabels(List labels)
  {
    this.labels = labels;
  }

  public void setShowZeroY(boolean showZeroY)
  {
    this.showZeroY = showZeroY;
  }

  public void setZeroYPaint(Paint zeroYPaint)
  {
    this.zeroYPaint = zeroYPaint;
  }

  public void setyLabels(List yLabels)
  {
    this.yLabels = yLabels;
  }

}
