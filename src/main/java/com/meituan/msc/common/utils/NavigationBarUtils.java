/*
 * Works out the pixel height the bottom navigation bar takes on screen.
 * getSystemNavigationBarHeight first requires API 24+ and a long-to-short side ratio of at least
 * 1.86, then reads a brand-specific system setting through getNavigationBarState. A state of 0
 * means the bar is shown, so the framework's navigation_bar_height dimen is returned. A state of
 * -1 means the setting cannot decide, so visibility is judged by comparing the real screen height
 * with the app's available height. Brand and system density are captured once in static fields
 * that every method reads.
 */
package com.meituan.msc.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Locale;

/**
 * 导航栏高度及状态相关工具方法
 */
public final class NavigationBarUtils {
    /**
     * Lowercased with Locale.ROOT so the contains checks give the same result under any user
     * locale.
     */
    public static final String deviceBrand;
    /**
     * System density at class load, taken from Resources.getSystem(). getNavBarDimenHeight
     * compares the app's current density against it and rescales when they differ.
     */
    public static final float displayDensity;

    static {
        Paladin.record(-7237905192065605197L);
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
        // 设备品牌（小写）
        deviceBrand = Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static int getSystemNavigationBarHeight(@NonNull Context context) {
        if (context == null) {
            ReporterLogger.logInfo("SystemInfoUtils", "getSystemNavigationBarHeight context param is null");
            return 0;
        }
        if (!isTallScreen(context)) {
            return 0;
        }
        // Brand settings that are absent read as 0, so they land in the shown branch here.
        int navBarState = getNavigationBarState(context);
        if (navBarState == 0) {
            return getNavBarDimenHeight(context);
        }
        if (navBarState == -1) {
            // 无法从系统设置判断时，根据屏幕高度与应用可用高度推断
            return isNavigationBarVisible(context) ? getNavBarDimenHeight(context) : 0;
        }
        return 0;
    }

    /**
     * Below API 24 this returns false, so the whole lookup yields 0 on those versions. Example:
     * 1080x2340 gives about 2.17 and passes, while 1080x1920 gives about 1.78 and fails.
     */
    private static boolean isTallScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Android 7.0 以下不判断
            return false;
        }
        DisplayMetrics realScreenDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(realScreenDisplayMetrics);
        int realScreenWidth = realScreenDisplayMetrics.widthPixels;
        int realScreenHeight = getRealScreenHeight(context);
        // 全面屏最小纵横比 1.86
        float long_side = (realScreenWidth < realScreenHeight) ? realScreenHeight : realScreenWidth;
        float short_side = (realScreenWidth < realScreenHeight) ? realScreenWidth : realScreenHeight;
        return long_side / short_side >= 1.86f;
    }

    private static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realScreenDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realScreenDisplayMetrics);
        return realScreenDisplayMetrics.heightPixels;
    }

    private static int getRealScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realScreenDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realScreenDisplayMetrics);
        return realScreenDisplayMetrics.widthPixels;
    }

    /**
     * True when the global setting navigationbar_is_min reads 0, which includes the case where the
     * setting is absent.
     */
    public static boolean isNavigationBarStandard(Context context) {
        return getNavBarMinSetting(context) == 0;
    }

    /**
     * The brand checks run in order and the first match wins. A result of -1 forces the height
     * comparison in the caller; the manufacturer check returns it, as does any brand not listed.
     * Any value other than 0 or -1 makes the caller return height 0.
     */
    private static int getNavigationBarState(Context context) {
        if (deviceBrand.contains("vivo")) {
            // vivo 手机判断是否存在设置里面选中虚拟键开关
            // 显示 ==0 隐藏 ==1
            return Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0);
        }
        if (deviceBrand.contains("oppo") || deviceBrand.contains("realme")) {
            return Settings.Secure.getInt(context.getContentResolver(), "hide_navigationbar_enable", 0);
        }
        if (isXiaomi()) {
            return -1;
        }
        if (deviceBrand.contains("huawei") || deviceBrand.contains("honor")) {
            return getNavBarMinSetting(context);
        }
        if (deviceBrand.contains("oneplus")) {
            // When navigation_mode is 2 and buttons_show_on_screen_navkeys is nonzero, the state
            // is mapped to 0 (shown). Any other mode is returned as is; for example, mode 1 makes
            // the caller return 0.
            int navMode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
            if (navMode == 2) {
                int hide = Settings.System.getInt(context.getContentResolver(), "buttons_show_on_screen_navkeys", 0);
                if (hide != 0) {
                    return 0;
                }
            }
            return navMode;
        }

        if (deviceBrand.contains("samsung")) {
            return Settings.Global.getInt(context.getContentResolver(), "navigationbar_hide_bar_enabled", 0);
        }

        if (deviceBrand.contains("smartisan")) {
            return Settings.Global.getInt(context.getContentResolver(), "navigationbar_trigger_mode", 0);
        }

        if (deviceBrand.contains("nokia")) {
            // If either setting is nonzero the result is 1, which the caller turns into height 0.
            // Only when both are zero is the result 0.
            return Settings.Secure.getInt(context.getContentResolver(), "swipe_up_to_switch_apps_enabled", 0) != 0
                    || Settings.System.getInt(context.getContentResolver(), "navigation_bar_can_hiden", 0) != 0 ? 1 : 0;
        }

        // This brand is always treated as showing the bar.
        if (deviceBrand.contains("google")) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns the raw secure setting value, defaulting to 0 when it is absent.
     */
    private static int getGestureNavEnabled(Context context) {
        // 判断是否开启手势模式
        int navigationGestureOn = Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0);
        return navigationGestureOn;
    }

    private static int getHideNavBarSetting(Context context) {
        // 隐藏导航键状态返回1，否则返回0
        return Settings.Secure.getInt(context.getContentResolver(), "hide_navigationbar_enable", 0);
    }

    /**
     * The result is nonzero when the global force_fsg_nav_bar setting is on. adjustHeightForNavBar
     * and isContentAboveNavBar both branch on it.
     */
    private static int getForceFullScreenGesture(Context context) {
        // false 显示 true 隐藏
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
    }

    private static int getNavBarMinSetting(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
    }

    /**
     * Uses the same mapping as the inline branch in getNavigationBarState: mode 2 together with
     * on-screen nav keys becomes 0.
     */
    private static int getOnePlusNavigationMode(Context context) {
        int navMode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
        if (navMode == 2 && Settings.System.getInt(context.getContentResolver(), "buttons_show_on_screen_navkeys", 0) != 0) {
            return 0;
        }
        return navMode;
    }

    private static int getSamsungHideBarSetting(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "navigationbar_hide_bar_enabled", 0);
    }

    private static int getSmartisanTriggerMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "navigationbar_trigger_mode", 0);
    }

    /**
     * Uses the same rule as the inline branch in getNavigationBarState: either setting on gives 1.
     */
    private static int getNokiaGestureSetting(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), "swipe_up_to_switch_apps_enabled", 0) != 0
                || Settings.System.getInt(context.getContentResolver(), "navigation_bar_can_hiden", 0) != 0) {
            return 1;
        }
        return 0;
    }


    /**
     * The bottom system bar's height while it is shown; 0 when it is hidden or cannot be judged.
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemNavigationBarHeight(context);
    }

    /**
     * Returns the dimen height even when the bar is hidden or the screen is not tall.
     */
    public static int getNavigationBarSize(Context context) {
        return getNavBarDimenHeight(context);
    }

    // 虚拟导航条高度
    private static int getNavBarDimenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Resources are read from the application context, so the density compared below is the
        // app's density.
        context = context.getApplicationContext();
        int result = 0;
        Resources resources = context.getResources();
        // The result stays 0 when the framework defines no such dimen, since the id is then 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
            float nowDensity = context.getResources().getDisplayMetrics().density;
            // Example: a 144 px dimen at app density 3.0 gives 48 dp. With system density 2.75
            // that becomes (int)(48*2.75+0.5) = 132 px.
            if (displayDensity != nowDensity) {
                // 当前密度与系统密度不同时，按系统密度重新换算
                return dpToPx(pxToDp(context, result));
            }
        }
        return result;
    }

    private static int pxToDp(Context context, int pxValue) {
        // Adding 0.5 before truncation rounds half up for non-negative values; for example,
        // 144/3.0+0.5 = 48.5 gives 48.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5);
    }

    private static int dpToPx(int dpValue) {
        // Multiplies by the system density, not the context's density.
        return (int) (dpValue * displayDensity + 0.5f);
    }

    /**
     * Returns false early when the rollback flag is on and the content reaches the screen bottom.
     * Otherwise it returns true only when the real height exceeds the adjusted app height by at
     * least the dimen height.
     */
    private static boolean isNavigationBarVisible(Context context) {
        // 兜底方案 仅针对开启全面屏手势时的小米手机
        if (MSCHornRollbackConfig.isNavBarRollback() && !isContentAboveNavBar(context)) {
            return false;
        }
        // 获取应用可用高度
        // 应用可用高度不包含导航栏及状态栏高度
        DisplayMetrics appDisplayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        DisplayMetrics bakDM = new DisplayMetrics();
        // Copying first means getRealMetrics fills bakDM, while appDisplayMetrics keeps the app's
        // available height.
        bakDM.setTo(appDisplayMetrics);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // 获取屏幕真实尺寸
        display.getRealMetrics(bakDM);

        int navBarAvailableHeight = getNavBarDimenHeight(context);

        // 获取屏幕显示高度
        int realScreenHeight = bakDM.heightPixels;
        // 获取应用可用高度
        int appAvailableHeight = appDisplayMetrics.heightPixels;
        // 小米全面手势页面声明可用的高度 但是页面展示的高度包括了导航栏的区域
        // 需要纠正此部分数据
        appAvailableHeight = adjustHeightForNavBar(context, realScreenHeight, appAvailableHeight, navBarAvailableHeight);
        // 判断导航栏是否显示（差值 >= 单位为像素）
        return isSpaceEnough(realScreenHeight, appAvailableHeight, navBarAvailableHeight);
    }

    private static boolean isSpaceEnough(final int mRealScreenHeight, final int mAppAvailableHeight,
                                         final int mNavBarAvailableHeight) {
        // A dimen height of 0 or less always reports no bar, whatever the difference in heights.
        if (mNavBarAvailableHeight <= 0) {
            // 如果底部导航栏高度小于或者等于0，就代表没有导航栏
            return false;
        } else {
            return mRealScreenHeight - mAppAvailableHeight >= mNavBarAvailableHeight;
        }
    }

    private static int adjustHeightForNavBar(Context context, int mRealScreenHeight, int mAppAvailableHeight, int mNavBarAvailableHeight) {
        // The nav height is added back only when the gesture setting is nonzero and the sum fits
        // the real height. Example: 2214+126 = 2340, which is at most 2340, so the app height
        // becomes 2340 and the difference of 0 marks the bar as hidden.
        if (getForceFullScreenGesture(context) != 0 && mNavBarAvailableHeight >= 0 && mAppAvailableHeight + mNavBarAvailableHeight <= mRealScreenHeight) {
            mAppAvailableHeight += mNavBarAvailableHeight;
        }
        return mAppAvailableHeight;
    }

    private static boolean isContentAboveNavBar(Context context) {
        // Content counts as above the bar by default. Only the manufacturer-plus-gesture case goes
        // on to inspect the view.
        if (!isXiaomi() || getForceFullScreenGesture(context) == 0) {
            // 非小米机型 || 非全面屏手势，解除判断
            return true;
        }
        // A non-Activity context, or an Activity without a content view, also falls through to
        // true.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                int realScreenHeight = getRealScreenHeight(activity);
                // Compares the content view's bottom with the real screen height; content that
                // ends exactly at the screen bottom gives false.
                return content.getBottom() < realScreenHeight;
            }
        }
        return true;
    }

    private static boolean isXiaomi() {
        // Reads Build.MANUFACTURER rather than the brand field used by the other checks.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).equals("xiaomi");
    }

    /**
     * Uses the same substring tests as the matching branch in getNavigationBarState.
     */
    public static boolean isHuaweiOrHonor() {
        return deviceBrand.contains("huawei") || deviceBrand.contains("honor");
    }

    private static boolean isVivo() {
        return deviceBrand.contains("vivo");
    }

    private static boolean isOppoOrRealme() {
        return deviceBrand.contains("oppo") || deviceBrand.contains("realme");
    }

    private static boolean isOnePlus() {
        return deviceBrand.contains("oneplus");
    }

    private static boolean isSamsung() {
        return deviceBrand.contains("samsung");
    }

    private static boolean isSmartisan() {
        return deviceBrand.contains("smartisan");
    }

    private static boolean isNokia() {
        return deviceBrand.contains("nokia");
    }

    private static boolean isGoogle() {
        return deviceBrand.contains("google");
    }
}
