package com.sankuai.wme.wmproduct.food.view.crop.util;

import com.meituan.android.paladin.Paladin;

/**
 * Easings functions
 */
public final class Easing {

    static {
        Paladin.record(-2167962142242109657L);
    }

    /**
     * Cubic easing out - decelerating to zero velocity
     *
     * @param currentTime current time (t), in frames or seconds
     * @param startValue  starting value (b)
     * @param change      the change, or delta, in start and end values (c), so that the end value is (b + c) at time (d)
     * @param totalTime   the total time (d), in frames or seconds
     * @return current value at time (t)
     */
    public static float easeOutCubic(float currentTime, float startValue, float change, float totalTime) {
        // The assignment maps time to t/d - 1 in [-1, 0]. So t=0 gives startValue, t=d gives
        // startValue+change, and t=d/2 gives startValue + 0.875*change.
        return change * ((currentTime = currentTime / totalTime - 1) * currentTime * currentTime + 1) + startValue;
    }

    public static float easeInOutCubic(float currentTime, float startValue, float change, float totalTime) {
        // Time is scaled to half-durations. Below 1 the curve accelerates; otherwise it is shifted
        // by 2 and decelerates. At the midpoint both give startValue + change/2.
        if ((currentTime /= totalTime / 2) < 1) {
            return change / 2 * currentTime * currentTime * currentTime + startValue;
        }
        return change / 2 * ((currentTime -= 2) * currentTime * currentTime + 2) + startValue;
    }

    private static float easeInCubic(float currentTime, float startValue, float change, float totalTime) {
        return change * (currentTime /= totalTime) * currentTime * currentTime + startValue;
    }
}
