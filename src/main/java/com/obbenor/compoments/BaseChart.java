/*
 * Contract for charts drawn into a pixel rectangle from data ranges; refresh does nothing unless
 * overridden.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;

public abstract class BaseChart
{

    public abstract void render(float left, float top, float right, float bottom, float
            Ymax, float Ymin, float Xmax, float Xmin, Canvas canvas);

    public void refresh(float offset)
    {
    }
}
