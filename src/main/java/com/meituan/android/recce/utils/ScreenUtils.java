/*
 * Caches screen width, height and density in static fields, filled by initScreenMetrics from the
 * default display the first time a getter finds its value unset and has a non-null Context. The
 * pixel getters return the cached values, the dp getters divide them by the cached density, and
 * getDensity returns -1 while density is unknown. Once the fields are set, the getters do not read
 * the display again, so later size changes show up only if initScreenMetrics is called directly.
 * Failures while reading are logged, not thrown.
 */
package com.meituan.android.recce.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1155037034519538758L);
    }

    /**
     * 0 means not yet read; the getters use that to decide whether to call initScreenMetrics.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Boxed so that null can mean not yet read, apart from any real density.
     */
    public static Float density = null;


    /**
     * Compute px equals how many dp
     */
    public static int getScreenWidthDp(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bc8f322347935626129410d71cf64135", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bc8f322347935626129410d71cf64135");
        }
        // With a null Context nothing is read, the fields stay 0 and null, and 0 is returned.
        if (ScreenUtils.screenWidth == 0 && context != null) {
            initScreenMetrics(context);
        }
        // If density was never read, 0 is returned, matching the unread width.
        // The result is truncated: 1080 px at density 2.75 gives 392 dp, not 392.7.
        return density == null ? 0 : (int) (((float) screenWidth) / density);
    }

    /**
     * Compute px equals how many dp
     */
    public static int getScreenHeightDp(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "de61a51ae732e35a46f7d861e47ff69c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "de61a51ae732e35a46f7d861e47ff69c");
        }
        // Truncated the same way as the width: 2340 px at density 2.75 gives 850 dp, not 850.9.
        if (ScreenUtils.screenHeight == 0 && context != null) {
            initScreenMetrics(context);
        }
        return density == null ? 0 : (int) (((float) screenHeight) / density);
    }

    /**
     * Get screen width of device
     */
    public static int getScreenWidth(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "19b17a67167c0c79adf93cbcd03ec060", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "19b17a67167c0c79adf93cbcd03ec060");
        }
        // Returns 0 when metrics were never read and context is null.
        if (ScreenUtils.screenWidth == 0 && context != null) {
            initScreenMetrics(context);
        }
        return ScreenUtils.screenWidth;
    }

    /**
     * Get screen height of device
     */
    public static int getScreenHeight(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "228398db44ad9d4effdf459020662f5a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "228398db44ad9d4effdf459020662f5a");
        }
        if (ScreenUtils.screenHeight == 0 && context != null) {
            initScreenMetrics(context);
        }
        return ScreenUtils.screenHeight;
    }

    /**
     * Get screen density of device
     */
    public static float getDensity(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c05f10750362394ac8abad9b8cfda8ef", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c05f10750362394ac8abad9b8cfda8ef");
        }
        if (density == null && context != null) {
            initScreenMetrics(context);
        }
        // Read once into a local so the null check and the unboxing see the same value even if
        // another thread reassigns the field.
        Float density = ScreenUtils.density;
        // -1 marks an unknown density, whereas the dp getters return 0 in that case.
        return density == null ? -1 : density;
    }

    /**
     * Public, so callers can force a re-read; each successful call overwrites all three fields
     * from the current default display.
     */
    public static void initScreenMetrics(Context context) {
        if (context == null) {
            return;
        }
        try {
            LogUtils2.logInfo("screen utils init!");
            WindowManager manager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            // getMetrics fills metrics in place; the three fields are assigned only after it
            // returns, so a failure here leaves them as they were.
            manager.getDefaultDisplay().getMetrics(metrics);
            ScreenUtils.screenHeight = metrics.heightPixels;
            ScreenUtils.screenWidth = metrics.widthPixels;
            ScreenUtils.density = metrics.density;
        } catch (Throwable e) {
            String log = "ScreenUtils init crash! " + LogUtils2.stackTraceToString(e);
            HashMap<String, Object> tags = new HashMap<>();
            tags.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan(log, tags);
        }
    }

}
