/*
 * Device queries for the UI layer: the bottom navigation bar height in density-independent units,
 * the app's display name and the maximum screen brightness. getSoftMenuBarHeight reads the bar's
 * pixel height from a platform dimension resource and corrects the window height for full-screen
 * gesture navigation. It reports the bar only if the gap between screen height and corrected
 * window height can hold it. The app name is cached in a static field after the first successful
 * read. Failures in the navigation bar lookups are logged and replaced by fallback values instead
 * of being thrown.
 */
package com.meituan.doraemon.api.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class DeviceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "Doraemon-DeviceUtils";

    static {
        Paladin.record("a30a594d099284037e86cc4fdc23f26a");
    }

    /**
     * window含有底部导航栏时底部安全区域高度。
     */
    public static double getSoftMenuBarHeight(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{
                        context
                },
                null,
                changeQuickRedirect,
                true,
                "e85fb713575682843a1dd1a1aed3bdf1",
                4611686018427387904L)
        ) {
            return (double) PatchProxy.accessDispatch(
                    new Object[]{
                            context
                    },
                    null,
                    changeQuickRedirect,
                    true,
                    "e85fb713575682843a1dd1a1aed3bdf1");
        }
        // Bar height is in pixels and is 0 when the platform resource is missing or the context is
        // null.
        int barheight = getNavigationBarHeight(context);
        DisplayMetrics displayMetricsReal = DisplayMetricsHolder.a();
        DisplayMetrics displayMetricsFake = DisplayMetricsHolder.b();
        // screenHeight comes from the metrics of DisplayMetricsHolder.b() and contentHeight from
        // those of DisplayMetricsHolder.a(); both are pixel heights, and b()'s density is used for
        // the conversion below.
        int screenHeight = displayMetricsFake.heightPixels;
        int contentHeight = displayMetricsReal.heightPixels;
        int realWindowHeightPixels = getRealWindowHeightPixels(context, screenHeight, contentHeight, barheight);
        if (isNavigationBarExist(screenHeight, realWindowHeightPixels, barheight)) {
            // Pixels divided by density gives dp: a 126 px bar at density 3.0 returns 42.0.
            return barheight / displayMetricsFake.density;
        } else {
            return 0;
        }
    }

    /**
     * 是否存在底部导航栏
     * <p>
     * 注意：是否存在虚拟按键，不确定，采用 屏幕高度、窗口高度、导航栏高度 三者比较的方式
     *
     * @param screenHeight 屏幕高度
     * @param contentHeight 窗口高度
     * @param windowHeight 底部导航栏高度
     * @return true or false
     */
    private static boolean isNavigationBarExist(int screenHeight, int contentHeight, int windowHeight) {
        if (PatchProxy.isSupport(new Object[]{screenHeight, contentHeight, windowHeight}, null, changeQuickRedirect, true, "7bd6ac16523d27179eb6035a61762d53", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{screenHeight, contentHeight, windowHeight}, null, changeQuickRedirect, true, "7bd6ac16523d27179eb6035a61762d53");
        }
        // A zero or negative bar height means there is no bar to report, so the height gap is not
        // compared.
        if (windowHeight <= 0) {
            return false;
        }
        // The arguments are the screen height, the corrected window height and the bar height, in
        // that order. Example: screen 2340, window 2214, bar 126 leaves a gap of 126, which holds
        // the bar, so true; a window of 2340 leaves a gap of 0, so false.
        if ((screenHeight - contentHeight) >= windowHeight) {
            return true;
        }
        return false;
    }

    /**
     * 获取底部导航栏高度
     *
     * @param context 上下文
     * @return 高度
     */
    private static int getNavigationBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c7eb13b31832f78abe7a03b985e4889c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c7eb13b31832f78abe7a03b985e4889c");
        }
        int heightPixels = 0;
        if (context == null) {
            return heightPixels;
        }
        try {

            // Looks up the platform's own dimension by name; an identifier of 0 means the device
            // does not define it, and the height stays 0.
            int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                heightPixels = context.getResources().getDimensionPixelSize(identifier);
            }
        } catch (Throwable t) {
            MCLog.codeLog(TAG, t);
        }
        return heightPixels;
    }


    /**
     * 全面屏手势导航
     * <p>
     * 开启全面屏手势导航时，若内容高度加导航栏高度不超过屏幕高度，则以两者之和作为窗口高度
     *
     * @param context        上下文
     * @param screenHeight   屏幕总高度
     * @param contentHeight  屏幕内容高度
     * @param navigationHigh 底部导航栏高度或尝试预估
     * @return 修正后的窗口高度
     */
    private static int getRealWindowHeightPixels(Context context, int screenHeight, int contentHeight, int navigationHigh) {
        if (PatchProxy.isSupport(new Object[]{context, screenHeight, contentHeight, navigationHigh}, null, changeQuickRedirect, true, "64a03b0a2a8c1aae12a706baeef50afd", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, screenHeight, contentHeight, navigationHigh}, null, changeQuickRedirect, true, "64a03b0a2a8c1aae12a706baeef50afd");
        }
        try {
            // A non-zero value of this global setting selects the gesture navigation branch; where
            // the setting is absent the default 0 is read and contentHeight is returned unchanged.
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                if (navigationHigh < 0) {
                    return contentHeight;
                }
                // The bar height is added back only if the sum still fits: content 2214 plus bar
                // 126 equals screen 2340, so 2340 is returned and the caller then reports no bar;
                // a sum above the screen height leaves contentHeight as it was.
                int totalHeight = contentHeight + navigationHigh;
                if (totalHeight <= screenHeight) {
                    contentHeight = totalHeight;
                }
            }
        } catch (Throwable t) {
            // A null context or a failed settings read lands here, and the uncorrected
            // contentHeight is returned.
            MCLog.codeLog(TAG, t);
        }
        return contentHeight;
    }

    /**
     * Cache for getAppName; empty means not yet loaded, so a failed load is retried on the next
     * call.
     */
    private static String mAppName = "";

    /**
     * 获取应用名称，首次获取后缓存
     */
    public static String getAppName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f535c63022a3e33ce10469f36c34ef02", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f535c63022a3e33ce10469f36c34ef02");
        }
        try {
            // A non-empty cached name is returned without querying the PackageManager again.
            if (TextUtils.isEmpty(mAppName)) {
                // loadLabel returns a CharSequence, and appending "" turns it into a String. A
                // null context or an unknown package throws into the catch below and leaves the
                // cache empty.
                mAppName = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).loadLabel(context.getPackageManager()) + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAppName;
    }

    /**
     * 获取最大亮度
     *
     * @param context 上下文
     * @return 最大亮度
     */
    public static double getMaximumScreenBrightnessSetting(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "59b90b9627bb4402c56e0d6e0dfd441c", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "59b90b9627bb4402c56e0d6e0dfd441c");
        }
        // 255 is the default maximum, used on every device outside the vendor branch below.
        double systemMaxBrightness = 255;
        // The manufacturer is lowercased so the vendor match ignores case; a null manufacturer
        // skips the branch.
        String manufacturer = (Build.MANUFACTURER != null) ? Build.MANUFACTURER.toLowerCase(Locale.getDefault()) : null;
        if (context != null && manufacturer != null && manufacturer.contains("xiaomi")) {
            int tempBrightness = context.getResources().getInteger(context.getResources().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android"));
            // The resource value can only raise the maximum: a device reporting 2047 returns
            // 2047.0, while one reporting 255 or less keeps 255.
            if (tempBrightness > systemMaxBrightness) {
                systemMaxBrightness = tempBrightness;
            }
        }
        return systemMaxBrightness;
    }
}
