/*
 * Grid view that reports the full height of its rows instead of a bounded height.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyScrollGridView extends GridView {

    public MyScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size clear of the two top bits that hold the spec's mode.
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }

}
