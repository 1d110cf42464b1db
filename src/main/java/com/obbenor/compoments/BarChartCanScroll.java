/*
 * Draws a horizontally scrollable vertical bar chart on a Canvas. datasets holds DataBar arrays,
 * each array being one group of bars set side by side around that group's x value, and labels
 * holds DataTxtLabel entries drawn under the groups. onDraw passes the full view size to render,
 * which clamps the inherited translateCount scroll offset using getScreenTranslate and shifts the
 * canvas. It then draws an optional zero line, the bars with their top circles and value labels,
 * and finally the group labels. Positions are mapped through getXYbyData, which spaces groups by
 * the width of the first group, and setters only store values that the next render uses.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直柱状图
 *
 */
public class BarChartCanScroll extends BaseScrollChart {
    //柱子颜色、画笔
    private Paint barPaint;
    //最小柱子间距
    private float barMinPadding;
    //是否使用默认间距
    private boolean defaultPadding;
    //每个分组的柱子集合
    private List datasets;
    //文字颜色、画笔
    private Paint labelPaint;
    //文字颜色
    private int labelColor;
    //每个柱子顶头是否显示提示数据
    private boolean[] isShowLabels;
    //文字
    private List labels;
    //坐标文字颜色
    private int xLabelColor;
    //柱子宽度
    private float barWidth;
    //柱子上面是否绘制圆
    private boolean isShowTopPoint;
    //圆的半径
    private float topCirRadius;
    //圆的颜色
    private int topPointColor;
    //圆的画笔
    private Paint topPointPaint;
    //是否有显示0点线
    private boolean showZeroY;
    //0点线颜色、画笔
    private Paint zeroYPaint;
    //旋转角度，默认为0，不旋转
    private float rotateAngle=0;
    //图标xLabel每隔的单词长度
    private int splitLenght=20;

    /**
     * 构造函数
     */
    public BarChartCanScroll(Context context) {
        // Defaults are set after the base constructor, so the paints and lists exist before the
        // first render.
        super(context);
        initDefaultParams();
    }

    public BarChartCanScroll(Context context, float left, float top, float right, float bottom, float padding) {
        super(context, left, top, right, bottom, padding);
        initDefaultParams();
    }

    /**************************************getter/setter*****************************************/
    public float getBarMinPadding() {
        return barMinPadding;
    }

    public Paint getBarPaint() {
        return barPaint;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public List getDatasets() {
        return datasets;
    }

    public boolean[] getIsShowLabels() {
        return isShowLabels;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public List getLabels() {
        return labels;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public int getSplitLenght() {
        return splitLenght;
    }

    public float getTopCirRadius() {
        return topCirRadius;
    }

    public int getTopPointColor() {
        return topPointColor;
    }

    public Paint getTopPointPaint() {
        return topPointPaint;
    }

    @Override
    public float[] getXYbyData(float left, float top, float right, float bottom, float yMax, float yMin, float xMax, float xMin, float xValue, float yValue) {
        // Maps a data point to pixels: y is linear, with yMin at the padded bottom and yMax at
        // top; for example top 0, bottom 500 after padding, range 0..100 and yValue 50 give 250.
        // left, right, xMax and xMin are not used.
        bottom -= bottomPadding;
        // Group centres sit one group width apart, starting half a group plus barMinPadding in:
        // with padding 10, width 25 and two bars per group the width is 70, so xValue 1 maps to 45
        // and xValue 2 to 115. An xValue at or below 0.5 pins x to 0.
        if (xValue > 0.5f) {
            return new float[] { barMinPadding + (barWidth * ((DataBar[]) datasets.get(0)).length + barMinPadding * 2) * (xValue - 0.5f),
                    bottom + (yValue - yMin) * (top - bottom) / (yMax - yMin) };
        } else {
            return new float[] { 0, bottom + (yValue - yMin) * (top - bottom) / (yMax - yMin) };
        }
    }

    public Paint getZeroYPaint() {
        return zeroYPaint;
    }


    public int getxLabelColor() {
        return xLabelColor;
    }


    public boolean isDefaultPadding() {
        return defaultPadding;
    }

    public boolean isShowTopPoint() {
        return isShowTopPoint;
    }

    public boolean isShowZeroY() {
        return showZeroY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getHeight();
        getTop();
        // The whole view is the drawing area, and the height is passed where render expects the
        // bottom edge.
        render(0, 0, getWidth(), getHeight(), canvas);
     }

    @Override
    public void render(float left, float top, float right, float height, Canvas canvas) {
        // Re-applied on each pass so a changed topPointColor shows; its default 0 is fully
        // transparent, so circles stay invisible until a color is set.
        topPointPaint.setColor(topPointColor);
        // Later steps index the first and last groups and the first group's length, which these
        // checks guard by drawing nothing instead.
        if (datasets == null || datasets.size() == 0 || ((DataBar[]) datasets.get(0)).length == 0) {
            return;
        }

        // Width of one group with both paddings, 70 in the getXYbyData example; it is the step
        // between group centres and is halved to move from a centre to a group's left edge.
        float screenWidth = barMinPadding * 2 + ((DataBar[]) datasets.get(0)).length * barWidth;
        float v = getScreenTranslate(left, top, right, height, barWidth, screenWidth);
        // A positive result for the full group width means the content runs past the right
        // edge. Otherwise scrolling is reset to 0.
        if (v>0f)
        {
            // The clamp keeps the offset between -v and 0, so scrolling stops at the first group
            // on one side and at the last group on the other.
            if (translateCount>=0)
                translateCount =0;
            if (Math.abs(translateCount) >= v)
                translateCount = -v;
        }else {
            translateCount=0;
        }


        // Everything drawn after this, bars and labels alike, is shifted by the offset, and
        // nothing in render undoes it.
        canvas.translate(translateCount,0);

        //绘制0点线
        if (showZeroY && ymin < 0) {
            // The zero line runs from the left edge at the y of value 0 to past the last group's
            // last bar; the first group's length is used as the index into the last group, so
            // every group is expected to have that length.
            float[] start=getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, xmin, 0);
            float[] end = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, ((DataBar[]) datasets.get(datasets.size()-1))[((DataBar[]) datasets.get(0)).length-1].getXvalue(), 0);
            //如果最右侧的柱状图较少不满一页则终点设为数据绘制区域的右边界
            if (end[0]<right){
                end[0]=right;
            }
            canvas.drawLine(0, start[1],end[0]+screenWidth/2+barMinPadding, end[1], zeroYPaint);
        }

        //绘制分组柱
        for (DataBar[] bars : (List<DataBar[]>) datasets) {
            for (int i = 0; i < bars.length; ++i) {
                barPaint.setColor(bars[i].getBarColor());
                // The paint is shared by all bars, so style and effect are set per bar: a path
                // effect draws an outline with it, otherwise the bar is filled.
                if(bars[i].getEff()!=null){
                    barPaint.setStyle(Paint.Style.STROKE);
                    barPaint.setPathEffect(bars[i].getEff());
                }else{
                    barPaint.setStyle(Paint.Style.FILL);
                    barPaint.setPathEffect(null);
                }
                // When no value can be negative, bars rise from the ymin line.
                if (ymin >= 0) {
                    float[] pTop = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, bars[i].getXvalue(), bars[i].getYvalue());
                    float[] pBottom = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, bars[i].getXvalue(), ymin);
                    // Moves from the group centre to the left edge of bar i: 45 minus 35 is 10 for
                    // bar 0, bar 1 spans 35 to 60, and the next group starts at 80, so groups are
                    // separated by twice barMinPadding.
                    pTop[0] = pTop[0] - screenWidth / 2 + i * barWidth;
                    // A value at or below ymin draws no bar and no circle, but its label is still
                    // drawn.
                    if (ymin < bars[i].getYvalue()) {
                        canvas.drawRect(pTop[0], pTop[1], pTop[0] + barWidth, pBottom[1], barPaint);
                        if (isShowTopPoint) {
                            canvas.drawCircle(pTop[0] + barWidth / 2, pTop[1], topCirRadius, topPointPaint);
                        }
                    }
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                    labelPaint.setColor(labelColor);
                    // A null flag array shows every label, while setDatasets leaves all flags
                    // false; flags are indexed by position within a group, so one flag covers that
                    // position in every group.
                    if (isShowLabels == null || isShowLabels[i])
                    canvas.drawText(bars[i].getLabel(), pTop[0] + barWidth / 2, pTop[1] - (fontMetrics.bottom - fontMetrics.top) / 2, labelPaint);

                } else  {
                    // With a negative ymin, p is on the zero line and bars grow up or down from
                    // it.
                    float[] p = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, bars[i].getXvalue(), 0);
                    if (bars[i].getYvalue() >= 0) {
                        float[] r = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, bars[i].getXvalue(), bars[i].getYvalue());
                        r[0] = r[0] - screenWidth / 2 + i * barWidth;
                        canvas.drawRect(r[0], r[1], r[0] + barWidth, p[1], barPaint);
                        if (isShowTopPoint) {
                            canvas.drawCircle(r[0] + barWidth / 2, r[1], topCirRadius, topPointPaint);
                        }

                        labelPaint.setColor(labelColor);
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                        if ((isShowLabels == null) || isShowLabels[i]) {
                            canvas.drawText(bars[i].getLabel(), r[0]+barWidth/2,
                                r[1] - ((fontMetrics.bottom - fontMetrics.top)/2), labelPaint);
                        }

                    } else {
                        // A negative bar mirrors the height of its absolute value below the zero
                        // line, so -20 reaches as far down as 20 reaches up; the circle sits on
                        // the zero line and the label one font height below the bar's end.
                        float[] r = getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, bars[i].getXvalue(), Math.abs(bars[i].getYvalue()));
                        r[0] = r[0] - screenWidth / 2 + i * barWidth;
                        canvas.drawRect(r[0], p[1], r[0] + barWidth, p[1] + Math.abs(p[1] - r[1]), barPaint);
                        if (isShowTopPoint) {
                            canvas.drawCircle(r[0] + barWidth / 2, p[1], topCirRadius, topPointPaint);
                        }
                        labelPaint.setColor(labelColor);
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
                        if ((isShowLabels == null) || isShowLabels[i]) {
                            canvas.drawText(bars[i].getLabel(), r[0]+barWidth/2,
                                p[1] + (p[1]-r[1]) + (fontMetrics.bottom - fontMetrics.top), labelPaint);
                        }
                    }

                }
            }
        }
        // Unrotated labels are centred and may wrap; rotated labels are right-aligned, so the text
        // ends at its anchor point.
        if (rotateAngle==0){
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }else {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
        }
        //绘制分组标签
        labelPaint.setColor(xLabelColor);
        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
        for(int i=0;i<labels.size();i++)
        {
            DataTxtLabel dataTxt = (DataTxtLabel) labels.get(i);



            // Each label is anchored on the ymin line for its value and shifted to the centre of
            // the group's first bar: 45 - 35 + 12.5 = 22.5 in the earlier example.
            float[] point=getXYbyData(left, top, right, height, ymax, ymin, xmax, xmin, dataTxt.getValue(), ymin);
            point[0]= point[0]- screenWidth /2+ this.barWidth /2;
            // Rotation pivots on the first text line's baseline, one font height below the axis,
            // and the inverse rotate after drawing returns the canvas to its prior angle for the
            // next label.
            canvas.rotate(rotateAngle,point[0],point[1]+(fontMetrics.bottom - fontMetrics.top));
                if (rotateAngle!=0){
                    canvas.drawText(dataTxt.getLabel()==null ? "" : dataTxt.getLabel(),
                            point[0] , point[1]+(fontMetrics.bottom - fontMetrics.top), labelPaint);
                }else {
                    // Without rotation, a long label wraps by splitLenght width, each line one
                    // font height below the one before; a null label is drawn as empty text.
                    String[] strArr = splitStrToArray(dataTxt.getLabel() ==null ? "" : dataTxt.getLabel(), splitLenght);
                    for (int m=0; m<strArr.length; m++){
                        canvas.drawText(strArr[m],
                                point[0] , point[1]+(fontMetrics.bottom - fontMetrics.top)+(fontMetrics.bottom - fontMetrics.top)*m, labelPaint);
                    }
                }

            canvas.rotate(-rotateAngle,point[0],point[1]+(fontMetrics.bottom - fontMetrics.top));
            }

        }


    /**
     * 初始化默认值
     */
    private void initDefaultParams() {
        // topCirRadius, topPointColor and isShowLabels are not set here and keep the Java defaults
        // 0, 0 and null.
        this.barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        this.labelPaint = new Paint();
        labelPaint.setAntiAlias(true);


        this.barMinPadding = 10;
        this.datasets = new ArrayList();
        this.labelColor =Color.rgb(85, 92, 92);
        this.defaultPadding = true;
        this.barWidth = 25;

        topPointPaint = new Paint();
        topPointPaint.setAntiAlias(true);
        topPointPaint.setStyle(Paint.Style.FILL);

        this.showZeroY = false;
        zeroYPaint = new Paint();
        zeroYPaint.setAntiAlias(true);
        zeroYPaint.setColor(Color.GRAY);
        this.labels = new ArrayList();
        this.xLabelColor= Color.BLUE;

    }

    /**
     * 将一段字符串按照规定的长度（中文算两个字符）拆分成字符串数组
     * @param splitLength 拆分的长度
     */
    public static String[] splitStrToArray(String str,int splitLength){

        // Width counts chars above code 255 as 2 and others as 1; once the running count reaches
        // splitLength+1, a " ^ " break goes before the current char and the count restarts at that
        // char's width.
        int l = splitLength+1;
        int cnt = 0;
        StringBuffer sb = new StringBuffer("");

        char[] ch =str.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            int k = (int) ch[i];
            boolean ischi = true;
            if (k > 255) {
                cnt += 2;
                ischi = false;
            } else
                cnt++;
            if (cnt >= l) {
                if (ischi) {
                    sb.append(" ^ ");
                    cnt = 1;
                } else {
                    sb.append(" ^ ");
                    cnt = 2;
                }
            }
            sb.append(ch[i]);
        }
        // Splitting on "^" keeps the spaces around each break, and a "^" already in str also
        // splits. With splitLength 3, "abcde" gives "abc " and " de" because d brings the count to
        // 4. An empty str yields one empty string, and a null str throws.
        return sb.toString().split("\\^");
    }

    public void setBarMinPadding(float barMinPadding) {
        this.barMinPadding = barMinPadding;
        // An explicit padding switches defaultPadding off; render reads only barMinPadding.
        this.defaultPadding = false;
    }

    public void setBarPaint(Paint barPaint) {
        this.barPaint = barPaint;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setBottomPadding(float bottomPadding) {
        // getXYbyData subtracts this from the bottom, raising the ymin line by that many pixels.
        this.bottomPadding = bottomPadding;
    }

    public void setDatasets(List datasets) {
        this.datasets = datasets;
        // Label flags are reset to all false and sized by the first group's length; a null or
        // empty list gives a zero-length array, so every per-index set then throws.
        this.isShowLabels = new boolean[datasets != null && datasets.size() > 0 ? ((DataBar[]) datasets.get(0)).length : 0];
    }

    public void setDefaultPadding(boolean defaultPadding) {
        this.defaultPadding = defaultPadding;
    }

    public void setIsShowLabels(int index, boolean flag) {
        // Throws for an index outside the flag array or when the array is null, so it belongs
        // after setDatasets.
        isShowLabels[index] = flag;
    }

    public void setIsShowLabels(boolean[] isShowLabels) {
        this.isShowLabels = isShowLabels;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        labelPaint.setColor(Color.rgb(85, 92, 92));
    }
    public void setLabelPaint(Paint labelPaint) {
        this.labelPaint = labelPaint;
    }

    public void setLabels(List labels) {

        this.labels = labels;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setShowTopPoint(boolean isShowTopPoint) {
        this.isShowTopPoint = isShowTopPoint;
    }

    public void setShowZeroY(boolean showZeroY) {
        this.showZeroY = showZeroY;
    }

    public void setSplitLenght(int splitLenght) {
        this.splitLenght = splitLenght;
    }

    public void setTopCirRadius(float topCirRadius) {
        this.topCirRadius = topCirRadius;
    }

    public void setTopPointColor(int topPointColor) {
        this.topPointColor = topPointColor;
    }

    public void setTopPointPaint(Paint topPointPaint) {
        this.topPointPaint = topPointPaint;
    }

    public void setZeroYPaint(Paint zeroYPaint) {
        this.zeroYPaint = zeroYPaint;
    }

    public void setxLabelColor(int xLabelColor) {
        this.xLabelColor = xLabelColor;
    }

    private float getScreenTranslate(float left, float top, float right, float height, float barWidth, float screenWidth) {
        // Returns how far the content's right end lies past right: the x of the last group's last
        // bar, plus half a group and one more barMinPadding, offset by left. Two groups in the
        // example give 115 + 35 + 10 = 160, so with left 0 and right 100 the scroll limit is 60.
        DataBar[] lastSet = (DataBar[]) datasets.get(datasets.size() - 1);
        float[] point = getXYbyData(left, top, right, height, ymax, ymin, xmax,
                xmin, lastSet[((DataBar[]) datasets.get(0)).length - 1].getXvalue(), 0);
        float transct= point[0] + screenWidth / 2 +
                barMinPadding + left - right;
        return transct;
    }
}
