package com.meituan.ssologin.utils;

import android.content.Context;

/**
 * Unit conversions for the login views.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp converted to pixels of the context's display, rounded to the nearest pixel.
     */
    public static int dpToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pixels converted to dp of the context's display; the value unchanged without a context.
     */
    public static float convertPixels(Context context, int px) {
        if (context == null) {
            return px;
        }
        return px / context.getResources().getDisplayMetrics().density;
    }
}
