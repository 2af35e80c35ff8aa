/*
 * Caches display metrics in two static fields and answers size and density queries from them,
 * while navigation-bar height is worked out on each call from an Activity. initMetrics must run
 * before any getter, because the getters read the fields directly and throw NullPointerException
 * while they are null. screenMetrics is the app area reported by Resources, and realMetrics is a
 * separate copy that is then overwritten with the full physical display size. The navigation-bar
 * check combines a visible-frame test, a comparison of real and usable sizes, and framework
 * resource lookups.
 */
package com.sankuai.waimai.machpro.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;

public final class ScreenUtils {

    static {
        Paladin.record(8250058268245305729L);
    }

    /**
     * Holds the object returned by getDisplayMetrics as is; no copy is taken here.
     */
    public static DisplayMetrics screenMetrics;
    /**
     * Full display size including system decorations; it is assigned after screenMetrics, so both
     * are set once initMetrics returns.
     */
    public static DisplayMetrics realMetrics;


    public static void initMetrics(Context context) {
        // screenMetrics doubles as the initialised flag, so later calls return at once and keep
        // the first values, whatever Context they pass.
        if (screenMetrics != null) {
            return;
        }
        screenMetrics = context.getResources().getDisplayMetrics();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Starting from a copy makes realMetrics a separate object, so writing real sizes into it
        // leaves screenMetrics untouched.
        realMetrics.setTo(screenMetrics);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getRealMetrics(realMetrics);
        // Assigned through a local so the static field only ever holds fully filled metrics.
        ScreenUtils.realMetrics = realMetrics;
    }

    public static int getScreenHeight() {
        // Height of the app area in pixels, which can be smaller than getRealHeight when system
        // bars take space.
        return screenMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenMetrics.widthPixels;
    }

    // 真实屏幕尺寸，包括刘海、状态栏等
    public static int getRealHeight() {
        return realMetrics.heightPixels;
    }

    public static int getRealWidth() {
        return realMetrics.widthPixels;
    }

    // ================================= 获取屏幕相关信息 =======================================

    public static int getDensityDpi() {
        return screenMetrics.densityDpi;
    }

    public static float getDensity() {
        // Scale from dp to pixels, equal to densityDpi / 160; for example 480 dpi gives 3.0.
        return screenMetrics.density;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Stays 0 for a null activity, when no bar is judged shown, or when
        // config_showNavigationBar has no resource id.
        int navigationBarHeight = 0;
        if (activity != null) {
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            View decorView = activity.getWindow().getDecorView();
            boolean shown = false;
            int i = activity.getResources().getConfiguration().orientation;
            // In landscape a bar at the side narrows the content view, so any difference from the
            // physical width counts as shown.
            if (Configuration.ORIENTATION_LANDSCAPE == i) {
                shown = point.x != decorView.findViewById(android.R.id.content).getWidth();
            } else {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // The gap between the physical bottom and the visible frame's bottom must lie
                // strictly between dpToPx(10) and dpToPx(100); if those give 30 and 300 px, a 144
                // px gap passes, while a gap of 0 or of 800 px does not.
                if (CssValueParser.dpToPx(10.0F) < (point.y - rect.bottom) && point.y - rect.bottom < CssValueParser.dpToPx(100.0F)) {
                    shown = true;
                }
            }

            if (shown) {
                DisplayMetrics dm = new DisplayMetrics();
                Display display1 = activity.getWindowManager().getDefaultDisplay();
                display1.getRealMetrics(dm);

                int realHeight = dm.heightPixels;
                int realWidth = dm.widthPixels;

                DisplayMetrics metrics = new DisplayMetrics();
                display1.getMetrics(metrics);
                int usableHeight = metrics.heightPixels;
                int usableWidth = metrics.widthPixels;

                boolean hasNavBar = false;
                // Compares the full display from getRealMetrics with the app area from getMetrics;
                // a positive difference on either axis sets the flag.
                if (realWidth - usableWidth > 0 || realHeight - usableHeight > 0) {
                    hasNavBar = true;
                }

                boolean diffScreen = hasNavBar;
                if (diffScreen) {
                    // getIdentifier returns 0 when the framework has no such resource; only the
                    // presence of the id is tested here, and its boolean value is not read.
                    int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
                    if (id != 0) {
                        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                        // Takes the framework's stated bar height in pixels, not the gap measured
                        // above.
                        navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    }
                }
            }
        }
        return navigationBarHeight;
    }

    /**
     * Same test as the one inside getNavigationBarHeight: in landscape it compares the content
     * width with the physical width, and in portrait the bottom gap must lie between dpToPx(10)
     * and dpToPx(100).
     */
    private static boolean isKeyboardVisible(Activity activity) {
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = activity.getWindow().getDecorView();
        int i = activity.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == i) {
            View contentView = decorView.findViewById(android.R.id.content);
            return point.x != contentView.getWidth();
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return CssValueParser.dpToPx(10.0F) < (point.y - rect.bottom) && point.y - rect.bottom < CssValueParser.dpToPx(100.0F);
        }
    }

    /**
     * True when the real display is larger than the app area on either axis; the same comparison
     * appears inline in getNavigationBarHeight.
     */
    private static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        int realHeight = dm.heightPixels;
        int realWidth = dm.widthPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        int usableWidth = metrics.widthPixels;

        boolean hasNavBar = false;
        if (realWidth - usableWidth > 0 || realHeight - usableHeight > 0) {
            hasNavBar = true;
        }
        return hasNavBar;
    }



}
