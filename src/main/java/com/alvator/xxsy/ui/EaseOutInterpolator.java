/*
 * Cubic ease-out curve 1 + (t - 1)^3: t = 0 gives 0, t = 0.5 gives 0.875, and t = 1 gives 1.
 */
package com.alvator.xxsy.ui;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator
{

    EaseOutInterpolator()
    {
    }

    public final float getInterpolation(float input)
    {
        float f = input - 1.0F;
        return 1.0F + f * (f * f);
    }
}
