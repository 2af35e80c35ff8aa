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
     * The activity window's width and height in pixels (the screen's when activity is null),
     * written into out when it holds two entries, else into a new array.
     */
    public static int[] getWindowSize(android.app.Activity activity, int[] out) {
        int[] size = out != null && out.length >= 2 ? out : new int[2];
        if (activity == null) {
            DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
            return size;
        }
        android.graphics.Point point = new android.graphics.Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        size[0] = point.x;
        size[1] = point.y;
        return size;
    }

    /**
     * The width in pixels of the window the app's pages show in: the activity's window, or the
     * screen's when activity is null. appId names the app whose page asks.
     */
    public static int getWindowWidth(android.app.Activity activity, String appId) {
        return getWindowSize(activity, null)[0];
    }

    /** The height in pixels of that window, as {@link #getWindowWidth}. */
    public static int getWindowHeight(android.app.Activity activity, String appId) {
        return getWindowSize(activity, null)[1];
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
