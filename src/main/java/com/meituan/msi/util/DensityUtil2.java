package com.meituan.msi.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion with the display density of the device.
 */
public final class DensityUtil2 {

    private DensityUtil2() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPxFloat(float dp) {
        return dp * density();
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPxInt(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int a(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Width of the display in pixels; the context's own display metrics when there is a context.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
