/*
 * Computes the device's full physical screen height and the height of a navigation bar that
 * actually takes up screen space. Display metrics are read once into static fields on the first
 * call to either public method and are then reused. The real metrics start as a copy of the
 * resource metrics and are overwritten with the raw display size. The navigation bar height comes
 * from the system dimension resource. It is reported only when the gap between the real and usable
 * heights can hold it, after allowing for a forced gesture navigation setting.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class DisplayUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1576049383281072849L);
    }

    /**
     * Usable metrics taken from the resources; getNavBarHeight compares their height against the
     * real height to see how much room system decorations take.
     */
    public static DisplayMetrics defaultMetrics;
    public static DisplayMetrics realMetrics;
    /**
     * Guards initMetrics so the metrics are captured only on the first call; later calls reuse
     * them, even when passed a different Context.
     */
    public static boolean initialized = false;

    private static void initMetrics(Context context) {
        if (initialized) {
            return;
        }
        defaultMetrics = context.getResources().getDisplayMetrics();
        // Copying first means fields the raw-size lookup never sets, such as density, keep the
        // resource values. It also means a failed reflective lookup leaves the default size in
        // place.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(defaultMetrics);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            // Older platforms expose the raw display size only through hidden methods
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                metrics.widthPixels =
                        (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                metrics.heightPixels = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                LogUtils3.log(e);
            }
        }
        realMetrics = metrics;
        initialized = true;
    }

    /**
     * Returns the platform navigation_bar_height dimension in pixels, or 0 when the context is
     * null, the resource is absent or the lookup throws. The value says how tall the bar would be,
     * not whether it is shown.
     */
    private static int getNavBarHeightResource(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            int nNavBarHeightResId =
                    context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (nNavBarHeightResId > 0) {
                return context.getResources().getDimensionPixelSize(nNavBarHeightResId);
            }
        } catch (Throwable e) {
            LogUtils3.log(e);
        }
        return 0;
    }

    // When the full-screen gesture setting forces the navigation bar, the default size excludes it
    private static int adjustForForcedNavBar(Context context, int nRealSize, int nDefSize,
                                             int nNavBarHeight) {
        // Example: with the setting on, a real height of 2340, a default of 2200 and a bar of 132
        // give 2332, since 2200 + 132 does not exceed 2340. With the setting off, or when the
        // lookup throws, 2200 is returned unchanged.
        int retval = nDefSize;
        int forced = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                forced = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
                if (forced != 0) {
                    if ((nNavBarHeight >= 0) && ((nDefSize + nNavBarHeight) <= nRealSize)) {
                        retval = nDefSize + nNavBarHeight;
                    }
                }
            } catch (Throwable e) {
                LogUtils3.log(e);
            }
        }
        return retval;
    }

    public static int getRealScreenHeight(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bc36bd528fc32796be4ca3127e3652bc", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bc36bd528fc32796be4ca3127e3652bc");
        }
        initMetrics(context);
        return realMetrics.heightPixels;
    }

    /**
     * Returns the bar height only when the screen actually reserves room for it, otherwise 0.
     */
    public static int getNavBarHeight(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "058f060ee46e2aee46db86c5070f096d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "058f060ee46e2aee46db86c5070f096d");
        }
        if (context == null)
            return 0;

        initMetrics(context);

        int nNavBarHeight = getNavBarHeightResource(context);
        int nAdjustedDefSize = adjustForForcedNavBar(context, realMetrics.heightPixels, defaultMetrics.heightPixels, nNavBarHeight);

        int nRealSize = realMetrics.heightPixels;
        // Example: with a real height of 2340, an adjusted height of 2200 and a bar of 132, the
        // gap of 140 fits the bar, so 132 is returned. If the forced setting raised the adjusted
        // height to 2332, the gap is 8 and the result is 0.
        if (hasSpaceForNavBar(nRealSize, nAdjustedDefSize, nNavBarHeight)) {
            nRealSize = nNavBarHeight;
        } else {
            nRealSize = 0;
        }

        return nRealSize;
    }

    private static boolean hasSpaceForNavBar(int nRealSize, int nAdjustedDefSize, int nNavBarHeight) {
        // A zero or negative height means the resource lookup found nothing, so no space is
        // claimed.
        if (nNavBarHeight <= 0) {
            return false;
        }

        return (nRealSize - nAdjustedDefSize) >= nNavBarHeight;
    }
}
