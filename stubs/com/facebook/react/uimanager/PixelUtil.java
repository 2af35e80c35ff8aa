// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts between JS units (density-independent pixels) and device pixels, using the display
 * metrics in DisplayMetricsHolder. The one-letter methods are the names part of the app calls
 * these conversions by.
 */
public class PixelUtil {

    private static DisplayMetrics metrics() {
        return DisplayMetricsHolder.getWindowDisplayMetrics();
    }

    public static float toPixelFromDIP(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics());
    }

    public static float toPixelFromDIP(double value) {
        return toPixelFromDIP((float) value);
    }

    public static float toDIPFromPixel(float value) {
        return value / metrics().density;
    }

    /** toPixelFromDIP(float). */
    public static float a(float value) {
        return toPixelFromDIP(value);
    }

    /** toPixelFromDIP(double). */
    public static float b(double value) {
        return toPixelFromDIP(value);
    }

    /** toDIPFromPixel(float). */
    public static float c(float value) {
        return toDIPFromPixel(value);
    }

    /** A whole number of device pixels in density-independent pixels. */
    public static double d(int value) {
        return toDIPFromPixel(value);
    }
}
