package com.sankuai.meituan.retail.common.smile;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measurement helpers that cache each value in a static field, where -1 means not yet read,
 * so later calls reuse the first value read. The dp conversions scale by display density and round
 * half up.
 */
public final class ScreenUtils {

    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static int statusBarHeight = -1;

    public static int getScreenWidth() {
        if (screenWidth == -1) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == -1) {
            screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            // A null context returns 0 without caching, so a later call with a context still reads
            // the real value.
            if (context == null || context.getResources() == null) {
                return 0;
            }
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            // If the resource is not found, the field stays -1, -1 is returned, and the lookup
            // runs again on the next call.
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating in order to round: at density 2.75, 10dp gives 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    private static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10dp.
        return (int) (px / scale + 0.5f);
    }
}
