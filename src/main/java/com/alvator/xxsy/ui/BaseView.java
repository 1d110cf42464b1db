/*
 * Base view whose animation hooks, startAnimation and setSrcID, do nothing here, so each subclass
 * decides their behaviour while sharing the animationType code.
 */
package com.alvator.xxsy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片基础类
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty here; a subclass overrides it to run its own animation.
     */
    public void startAnimation() {
    }

    /**
     * 1从左向右，2从右向左，3从下到上，4从上到下，5淡入，6淡出
     */
    protected int animationType;

    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public void setSrcID(int resID) {
    }

}
