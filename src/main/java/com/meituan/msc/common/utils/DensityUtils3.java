package com.meituan.msc.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, and dp to pixel conversion by the system display density.
 */
public final class DensityUtils3 {

    private DensityUtils3() {
    }

    /**
     * The screen's width and height in pixels, written into out when it holds two entries, else
     * into a new array.
     */
    public static int[] getScreenSize(Context context, int[] out) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int[] size = out != null && out.length >= 2 ? out : new int[2];
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    /**
     * dp in pixels, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }
}
