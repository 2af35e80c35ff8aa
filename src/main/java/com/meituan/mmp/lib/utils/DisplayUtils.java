/*
 * Converts between dp and pixels and reads screen, status bar and activity content sizes. Most
 * methods use the display metrics of the context from MMPEnvHelper, and those that take a Context
 * or Activity use that argument instead. The density is read lazily and kept in a static field
 * that dpToPx and pxToDp share.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;

public final class DisplayUtils {
    /**
     * Cached screen density; 0 means it has not been read yet, so getDensity loads it on demand.
     */
    public static float density;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7257046481502758011L);
    }

    private static Context getContext() {
        return MMPEnvHelper.getContext();
    }


    private static float getDensity() {
        // The metrics are read again on any call that still finds 0 here, so the cache fills on
        // the first non-zero read.
        if (density == 0.0f) {
            density = getContext().getResources().getDisplayMetrics().density;
        }
        return density;
    }


    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5 + 0.5 = 28 px.
        return (int) (dp * getDensity() + 0.5f);
    }


    private static int pxToDp(float px) {
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18 + 0.5, truncated to 10
        // dp.
        return (int) (px / getDensity() + 0.5f);
    }

    public static int[] getScreenSize() {
        // Size comes from Display.getSize on the default display rather than from DisplayMetrics,
        // returned as {width, height} in pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        Point point = new Point();

        display.getSize(point);

        return new int[]{point.x, point.y};
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same as getScreenWidth() but reads the given context's resources, so it works without
     * MMPEnvHelper.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system status bar height in pixels, 0 when the system does not define it. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which the id > 0 check turns into
        // the 0 result.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    /** Height in pixels of the activity's content area, 0 when it has none yet. */
    public static int getActivityHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View content = activity.getWindow().findViewById(android.R.id.content);
        return content != null ? content.getHeight() : 0;
    }

}
