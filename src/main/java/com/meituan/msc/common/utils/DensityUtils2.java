package com.meituan.msc.common.utils;

import android.content.Context;

/**
 * Density conversions against the given context's display metrics.
 */
public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Pixels to dp, unrounded; callers truncate as they need. */
    public static double pxToDp(Context context, double px) {
        return px / getDensity(context);
    }
}
