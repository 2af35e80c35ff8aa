package com.meituan.msc.uimanager;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts lengths between the page's units and device pixels. A CSS px (dp, dip) of the page is
 * one density-independent pixel of the window; "px" results are device pixels.
 */
public class DensityUtil2 {

    private static float density() {
        DisplayMetrics metrics = DisplayMetricsHolder2.getWindowDisplayMetrics();
        return metrics != null && metrics.density > 0 ? metrics.density : 1.0f;
    }

    /** dp to device pixels, rounded. */
    public static int dpToPx(double dp) {
        return Math.round((float) (dp * density()));
    }

    public static int dpToPxInt(double dp) {
        return dpToPx(dp);
    }

    public static int dp2px(double dp) {
        return dpToPx(dp);
    }

    /** dp to device pixels, not rounded. */
    public static float toPixel(double dp) {
        return (float) (dp * density());
    }

    public static float toPixelFromDIP(double dp) {
        return toPixel(dp);
    }

    public static float toPixelFromDip(double dp) {
        return toPixel(dp);
    }

    public static float toPx(double dp) {
        return toPixel(dp);
    }

    public static float dipToPx(double dp) {
        return toPixel(dp);
    }

    public static float dipToPixel(float dp) {
        return toPixel(dp);
    }

    /** A page length in px (CSS px) to device pixels. */
    public static double scalePx(double cssPx) {
        return cssPx * density();
    }

    public static double scaleUnitPx(float cssPx) {
        return scalePx(cssPx);
    }

    /** Device pixels to dp. */
    public static float pxToDp(float px) {
        return px / density();
    }

    public static float pxToDip(float px) {
        return pxToDp(px);
    }

    public static float toDp(float px) {
        return pxToDp(px);
    }

    public static float toDIPFromPixel(float px) {
        return pxToDp(px);
    }

    public static float toDipFromPixel(float px) {
        return pxToDp(px);
    }

    public static float convertCoordinate(float px) {
        return pxToDp(px);
    }

    public static double px2dp(double px) {
        return px / density();
    }

    /** Width of the window in device pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics()
                : DisplayMetricsHolder2.getWindowDisplayMetrics();
        return metrics != null ? metrics.widthPixels : 0;
    }
}
