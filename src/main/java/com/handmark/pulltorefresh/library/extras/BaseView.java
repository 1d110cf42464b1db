/*
 * A View that only stores an animation type integer and declares setSrcID as an empty hook, which
 * LoadingView overrides to load its bitmap.
 */
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseView extends View {
	protected int animationType;// 动画类型

	public BaseView(Context context) {
		super(context);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getAnimationType() {
		return animationType;
	}

	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	public void setSrcID(int srcId) {
	}

}
