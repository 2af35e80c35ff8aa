/*
 * Converts between dp, sp and pixels and reports screen, status bar and navigation bar sizes for
 * Android layout code. Most helpers fall back to the application context from ContextHolder when
 * given null, then read the resources' DisplayMetrics. getRealScreenHeight, getStatusBarHeight,
 * hasNavigationBar and the activity helpers use the argument directly. Navigation-bar presence is
 * inferred by comparing the real display height with the app-usable height, and each call reads
 * metrics afresh with no shared state.
 */
package com.sankuai.waimai.foundation.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.knb.common.StatusBarUtils2;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;

/**
 * 屏幕密度相关工具类
 */
public final class DisplayUtils {
    static {
        Paladin.record(3517333549166938979L);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest: at density 2.75, 10dp
     * gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dpToPx(Context context, float dp) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * applyDimension returns the unrounded product and the cast truncates, so at density 2.75,
     * 10dp gives 27 here against 28 from dpToPx.
     */
    private static int dpToPxTyped(Context context, float dp) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }
    
    /**
     * Inverse of dpToPx with the same half-up rounding: 100px at density 3 gives 33.33 + 0.5, so
     * 33.
     */
    public static int pxToDp(Context context, float px) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return (int) (px / appContext.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * scaledDensity includes the user's font-size setting, so this differs from pxToDp whenever
     * font scaling is not 1.
     */
    private static int pxToSp(Context context, float px) {
        Context appContext = context == null ? ContextHolder.getContext() :context;
        return (int) (px / appContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    
    private static int spToPx(Context context, float sp) {
        Context appContext = context == null ? ContextHolder.getContext() :context;
        return (int) (sp * appContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    
    /**
     * Truncates like dpToPxTyped rather than rounding like spToPx.
     */
    private static int spToPxTyped(Context context, float sp) {
        Context appContext = context == null ? ContextHolder.getContext() :context;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, appContext.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * This is the height the resources report, which can be smaller than the physical panel;
     * getRealScreenHeight reads the full size.
     */
    public static int getScreenHeight(Context context) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * For example, a 2160px metrics height with a 72px status bar gives 2088.
     */
    private static int getHeightWithoutStatusBar(Context context) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        return appContext.getResources().getDisplayMetrics().heightPixels - StatusBarUtils2.getStatusBarHeight(
                appContext);
    }

    /**
     * getRealMetrics needs API 17, and its height includes system decorations.
     */
    @TargetApi(17)
    private static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils2.getStatusBarHeight(context);
    }

    private static int getNavigationBarHeight(Context context) {
        Context appContext = context == null ? ContextHolder.getContext() : context;
        Resources resources = appContext.getResources();
        // The platform dimen is looked up by name; getDimensionPixelOffset truncates, while
        // getActivityNavigationBarHeight uses getDimensionPixelSize, which rounds.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelOffset(resourceId);
    }

    private static int getVisibleFrameHeight(Activity activity) {
        Rect rect = new Rect();
        // The visible frame excludes areas covered by system windows such as the status bar or
        // soft keyboard.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    // A navigation bar is assumed when the real display height differs from the app height plus the status bar
    private static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;

        int displayHeight = getScreenHeight(context);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(context);
        // For example, a real height of 2340 against 2208 + 72 = 2280 returns true.
        return realHeight != displayHeight + statusBarHeight;
    }

    private static boolean hasNavigationBarForActivity(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        Point outPoint = new Point();
        display.getSize(point);
        display.getRealSize(outPoint);

        // getSize gives the app-usable size and getRealSize the full display, and only heights are
        // compared.
        return outPoint.y != point.y;
    }

    private static int getActivityNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        Point outPoint = new Point();
        display.getSize(point);
        display.getRealSize(outPoint);

        // The navigation bar dimen is read only when the heights differ; otherwise the height is
        // reported as 0.
        if (outPoint.y != point.y) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
