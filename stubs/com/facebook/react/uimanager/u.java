// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.content.Context;

/**
 * The obfuscated name under which part of the app calls PixelUtil's conversions.
 */
public class u {

    /** toPixelFromDIP(double), rounded to whole pixels. */
    public static int a(double value) {
        return Math.round(PixelUtil.toPixelFromDIP(value));
    }

    /** toPixelFromDIP(double). */
    public static float b(double value) {
        return PixelUtil.toPixelFromDIP(value);
    }

    /** Density-independent pixels to whole device pixels, with the metrics of the given Context. */
    public static int a(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** toDIPFromPixel(float). */
    public static float d(float value) {
        return PixelUtil.toDIPFromPixel(value);
    }

    /** Screen height in pixels of the given Context's display. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels of the given Context's display. */
    public static float b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
