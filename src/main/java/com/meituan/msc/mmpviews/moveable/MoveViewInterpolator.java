/*
 * Maps animation progress through a cubic Bezier curve with control points (0.03, 0.37) and (0.42,
 * 0.93), so output rises steeply at first and then eases toward the end.
 */
package com.meituan.msc.mmpviews.moveable;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

import com.meituan.android.paladin.Paladin;

public final class MoveViewInterpolator implements Interpolator {
    static {
        Paladin.record(5720675217514777419L);
    }

    public final Interpolator interpolator;

    public MoveViewInterpolator() {
        interpolator = PathInterpolatorCompat.create(0.03f, 0.37f, 0.42f, 0.93f);
    }

    @Override
    public final float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
