/*
 * Works out the on-screen navigation bar height in pixels for a context, or 0 when the code judges
 * that no bar takes up space. getNavigationBarHeight rejects null contexts and screens that are
 * not tall enough, then asks a brand-specific settings reader for a mode value, picked by matching
 * the cached lower-cased brand. A mode of 0 returns the framework dimen height, -1 falls back to
 * comparing the real display height with the app display height, and any other value gives 0. The
 * dimen height is rescaled through dp whenever the context's density differs from the system
 * density captured at class load. Most methods first ask PatchProxy whether a replacement is
 * registered and, if so, return its dispatched result instead of running their own body.
 */
package com.meituan.msi.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public final class SystemInfoUtils {
    /**
     * Shared by every patchable method below; each copies it into a local and passes it to both
     * PatchProxy.isSupport and PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * System resource density, read once at class load. getNavigationBarHeightFromResources
     * compares it with the context's density, and dpToPx scales by it.
     */
    public static final float displayDensity;
    /**
     * Lower-cased with Locale.ROOT so the brand checks give the same result whatever the device's
     * default locale is.
     */
    public static final String deviceBrand;

    static {
        Paladin.record(-2741536907469447037L);
        displayDensity = Resources.getSystem().getDisplayMetrics().density;
        deviceBrand = Build.BRAND.toLowerCase(Locale.ROOT);
    }

    /**
     * Result is in pixels. It is 0 for a null context, for API levels below 24, for screens that
     * are not tall, and for any vendor mode other than 0 or -1. For example, a vivo phone with
     * navigation_gesture_on = 1 gets 0, while the same phone with the setting at 0 gets the dimen
     * height.
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6f48b4c2bc3b30aec8316ef13e60feb6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6f48b4c2bc3b30aec8316ef13e60feb6")).intValue();
        }
        // Logs and returns before any resource or window access, so a null context never reaches
        // the helpers below.
        if (context == null) {
            MsiLogger.log("SystemInfoUtils getSystemNavigationBarHeight context param is null");
            return 0;
        }
        // A 1080x1920 screen has a ratio of 1.78, below 1.86, so it returns 0 without reading any
        // setting.
        if (!isTallScreen(context)) {
            return 0;
        }
        int navigationBarType = getNavigationBarType(context);
        if (navigationBarType == 0) {
            return getNavigationBarHeightFromResources(context);
        }
        // -1: the vendor setting gives no answer, so measure the space left below the content
        if (navigationBarType == -1) {
            if (hasNavigationBarSpace(context)) {
                return getNavigationBarHeightFromResources(context);
            }
            return 0;
        }
        // Nonzero vendor values, such as 1 from a gesture or hide flag, mean no height is
        // reported.
        return 0;
    }

    /**
     * Unlike the private checks, this reads Build.MANUFACTURER rather than the cached brand, and
     * it requires an exact match instead of a substring.
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).equals("xiaomi");
    }

    // Reads the vendor specific navigation setting; -1 when it is not known for this device
    private static int getNavigationBarType(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f090815ef7c75865c09862f40b71e4cb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f090815ef7c75865c09862f40b71e4cb")).intValue();
        }
        // The brands are tested in a fixed order and the first match wins. Because the checks use
        // contains, a brand string that matches two of them is handled by the earlier one.
        if (isVivo()) {
            return getNavigationGestureOn(context);
        }
        if (isOppoOrRealme()) {
            return getHideNavigationBarEnable(context);
        }
        // Xiaomi never reads a setting here, so its height always comes from the display-space
        // measurement.
        if (isXiaomi()) {
            return -1;
        }
        if (isHuaweiOrHonor()) {
            return getNavigationBarIsMin(context);
        }
        if (isOnePlus()) {
            return getNavigationMode(context);
        }
        if (isSamsung()) {
            return getNavigationBarHideBarEnabled(context);
        }
        if (isSmartisan()) {
            return getNavigationBarTriggerMode(context);
        }
        if (isNokia()) {
            return hasSwipeOrHideNavigation(context);
        }
        // Google-branded devices always report mode 0, so any tall screen gets the dimen height.
        if (isGoogle()) {
            return 0;
        }
        // Brands not listed here also fall through to the measurement path.
        return -1;
    }

    private static int getNavigationGestureOn(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "de1d64f379a4c4d0588e3e5d35d8e6f1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "de1d64f379a4c4d0588e3e5d35d8e6f1")).intValue();
        }
        // getInt with a default returns 0 when the key is missing, so a device without this
        // setting is treated as mode 0 and gets the dimen height.
        return android.provider.Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0);
    }

    private static int getHideNavigationBarEnable(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f836f2c237b639c22237b45d5b28f7df", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f836f2c237b639c22237b45d5b28f7df")).intValue();
        }
        // This is a Secure setting with default 0, and any nonzero value makes the caller return
        // 0.
        return android.provider.Settings.Secure.getInt(context.getContentResolver(), "hide_navigationbar_enable", 0);
    }

    private static int getForceFsgNavBar(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a24ee49fc4a9ce17306186ebe0185532", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a24ee49fc4a9ce17306186ebe0185532")).intValue();
        }
        // This Global setting is read only by adjustNavigationBarHeight, where any nonzero value
        // enables the height widening.
        return android.provider.Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
    }

    private static int getNavigationBarIsMin(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1588aafa47ae338b34876e8dd16a62cc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1588aafa47ae338b34876e8dd16a62cc")).intValue();
        }
        // The value goes back to the caller unchanged, so 0 yields the dimen height and any other
        // value yields 0.
        return android.provider.Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
    }

    private static int getNavigationMode(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c7ff54042f9d7da31b1509c506e7667e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c7ff54042f9d7da31b1509c506e7667e")).intValue();
        }
        // For example, mode 2 with buttons_show_on_screen_navkeys = 1 is reported as 0, so the
        // dimen height is used. Mode 2 with that key at 0 stays 2, and the caller returns 0.
        int i = android.provider.Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
        if (i == 2 && android.provider.Settings.System.getInt(context.getContentResolver(), "buttons_show_on_screen_navkeys", 0) != 0) {
            return 0;
        }
        return i;
    }

    private static int getNavigationBarHideBarEnabled(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d8aaca806a6e14d52f2eeaf66829b7f3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d8aaca806a6e14d52f2eeaf66829b7f3")).intValue();
        }
        // This is a Global setting, and its raw value is returned as the mode.
        return android.provider.Settings.Global.getInt(context.getContentResolver(), "navigationbar_hide_bar_enabled", 0);
    }

    private static int getNavigationBarTriggerMode(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8b61def778a0a44cce9c9811aaea7a82", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8b61def778a0a44cce9c9811aaea7a82")).intValue();
        }
        // Read from Global settings with default 0, like the other vendor readers.
        return android.provider.Settings.Global.getInt(context.getContentResolver(), "navigationbar_trigger_mode", 0);
    }

    private static int hasSwipeOrHideNavigation(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "865f0fe01d0ef0e016df1bc8cf6c0bf6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "865f0fe01d0ef0e016df1bc8cf6c0bf6")).intValue();
        }
        // Collapses two flags into one mode: either flag nonzero gives 1, so no height, and both
        // zero gives 0, so the dimen height.
        return (android.provider.Settings.Secure.getInt(context.getContentResolver(), "swipe_up_to_switch_apps_enabled", 0) != 0 || android.provider.Settings.System.getInt(context.getContentResolver(), "navigation_bar_can_hiden", 0) != 0) ? 1 : 0;
    }

    private static boolean isHuaweiOrHonor() {
        // Substring match on the cached brand, so any brand containing either word counts.
        return deviceBrand.contains("huawei") || deviceBrand.contains("honor");
    }

    private static boolean isVivo() {
        return deviceBrand.contains("vivo");
    }

    private static boolean isOppoOrRealme() {
        return deviceBrand.contains("oppo") || deviceBrand.contains("realme");
    }

    private static boolean isOnePlus() {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "80d9c9e955b959cfc9ef2c7cdb1db0cb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "80d9c9e955b959cfc9ef2c7cdb1db0cb")).booleanValue();
        }
        // Substring match, so any brand that contains this word is treated as this vendor.
        return deviceBrand.contains("oneplus");
    }

    private static boolean isSamsung() {
        return deviceBrand.contains("samsung");
    }

    private static boolean isSmartisan() {
        return deviceBrand.contains("smartisan");
    }

    private static boolean isNokia() {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0cc3a09cb76638610cc3235e556f4fe1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0cc3a09cb76638610cc3235e556f4fe1")).booleanValue();
        }
        return deviceBrand.contains("nokia");
    }

    private static boolean isGoogle() {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5fb330f9207d7c754f4860224628504c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5fb330f9207d7c754f4860224628504c")).booleanValue();
        }
        return deviceBrand.contains("google");
    }

    /**
     * Returns the same value as getNavigationBarHeightFromResources, but behind its own patch
     * check.
     */
    private static int getNavigationBarHeightPx(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ed75b0bb13bbbb26c2cebcdbe9a03842", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ed75b0bb13bbbb26c2cebcdbe9a03842")).intValue();
        }
        return getNavigationBarHeightFromResources(context);
    }

    private static boolean isNavigationBarNotMinimized(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        // True only when navigationbar_is_min reads 0, which is also the result when the key is
        // absent.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1ecb5af13d43bfcc18fd090122cae537", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1ecb5af13d43bfcc18fd090122cae537")).booleanValue() : getNavigationBarIsMin(context) == 0;
    }

    /**
     * Decides whether the gap between the real display height and the app display height, after
     * adjustment, can hold a bar of the dimen height.
     */
    private static boolean hasNavigationBarSpace(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b3b0afcfb2609fe04529886759705daa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b3b0afcfb2609fe04529886759705daa")).booleanValue();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // setTo starts realMetrics as a copy of the app metrics. getRealMetrics then fills it with
        // the full display size, while displayMetrics keeps the app height.
        realMetrics.setTo(displayMetrics);
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealMetrics(realMetrics);
        int navigationBarHeightFromResources = getNavigationBarHeightFromResources(context);
        int adjustNavigationBarHeight = adjustNavigationBarHeight(context, realMetrics.heightPixels, displayMetrics.heightPixels, navigationBarHeightFromResources);
        // Example: real 2400, app 2256 and bar 144 give 2400 - 2256 = 144 >= 144, so the result is
        // true. With force_fsg_nav_bar set, the app height becomes 2400, the gap is 0, and the
        // result is false.
        return isGapAtLeast(realMetrics.heightPixels, adjustNavigationBarHeight, navigationBarHeightFromResources);
    }

    // With the full screen gesture flag set, the navigation bar height is added to the app height if it still fits the real height
    private static int adjustNavigationBarHeight(Context context, int i, int i2, int i3) {
        int forceFsgNavBar = getForceFsgNavBar(context);
        // Here i is the real height, i2 the app height and i3 the bar height. Example: real 2340,
        // app 2200, bar 130 with the flag set gives 2330. With app 2250, the sum of 2380 exceeds
        // 2340, so 2250 is returned unchanged.
        return (forceFsgNavBar == 0 || i3 < 0) ? i2 : i2 + i3 > i ? i2 : i2 + i3;
    }

    private static int getScreenHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e5070a76f1e22a2840ce5475f86dd32f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e5070a76f1e22a2840ce5475f86dd32f")).intValue();
        }
        // getRealMetrics gives the full physical display height, including system bars. Only
        // isTallScreen reads it.
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private static int getScreenWidth(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b1ca53bb7178c039f04266684450b166", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b1ca53bb7178c039f04266684450b166")).intValue();
        }
        // Like getScreenHeight, this measures the full real display, so the aspect ratio ignores
        // any bar.
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private static int getDisplayHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the app's display area, which can be smaller than the real size read
        // by the two methods above.
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private static int getNavigationBarHeightFromResources(Context context) {
        if (context == null) {
            return 0;
        }
        // getIdentifier returns 0 when the framework has no such dimen, and the guard below then
        // reports 0.
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier <= 0) {
            return 0;
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
        // When the densities differ, the pixel size goes to dp using the context density and back
        // to pixels using the system density. Example: 126 px at density 3.0 is 42 dp, and 42 dp
        // at 2.75 is 115.5 + 0.5, so 116 px.
        return displayDensity != context.getResources().getDisplayMetrics().density ? dpToPx(pxToDp(context, dimensionPixelSize)) : dimensionPixelSize;
    }

    private static int pxToDp(Context context, int i) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, "5ff0f30ab1ee38e18d5fb4599b03544f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, "5ff0f30ab1ee38e18d5fb4599b03544f")).intValue();
        }
        // Adding 0.5 before truncating to int rounds positive results half up. For example, 100 px
        // at density 3.0 is 33.3, which becomes 33 dp.
        return (int) ((i / context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    private static int dpToPx(int i) {
        // Scales by the system density captured at class load, not by the context's density.
        return (int) ((i * displayDensity) + 0.5f);
    }

    // True on API 24+ when the long side of the real screen is at least 1.86 times the short side
    private static boolean isTallScreen(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemInfoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d75823df49bd45b82dc198aedba1d19b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d75823df49bd45b82dc198aedba1d19b")).booleanValue();
        }
        // Below API 24 this always returns false, so getNavigationBarHeight returns 0 on those
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        float shortSide;
        float longSide;
        // Sorting the sides first makes the ratio independent of orientation: 1080x2340 and
        // 2340x1080 both give 2.17, which counts as tall.
        if (screenWidth < screenHeight) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }
        return longSide / shortSide >= 1.86f;
    }

    private static boolean isGapAtLeast(int i, int i2, int i3) {
        // A bar height of 0 or less never counts as space. Otherwise the real height minus the
        // adjusted app height must be at least the bar height.
        return i3 > 0 && i - i2 >= i3;
    }
}
