/*
 * Returns the system status bar height in pixels, but only on API levels 26 to 27, in a fullscreen
 * window, on a Xiaomi or Vivo device that reports a notch; every other case yields 0.
 * getStatusBarHeight checks the API range and fullscreen flag, then hasNotchByManufacturer picks a
 * vendor probe by Build.MANUFACTURER. Each vendor probe reads a platform property or feature class
 * by reflection. Only when a probe says true is the dimension read from resources. Every method
 * except the resource lookup first asks PatchProxy whether to dispatch elsewhere and, if so,
 * returns that result instead.
 */
package com.sankuai.common.utils.permissionner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class StatusBarUtils2 {

    /**
     * Passed to every PatchProxy call below; the local logic runs only when isSupport returns
     * false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3383713382595240052L);
    }

    //最低系统平台
    private static final int MIN_PLATFORM_VERSION = 26;

    //最大系统平台
    private static final int MAX_PLATFORM_VERSION = 27;

    /**
     * Argument handed to the Vivo feature query in hasVivoNotch.
     */
    private static final int FLAG_NOTCH_SUPPORT = 0x00000020;

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        // When isSupport is true, the body below is skipped and the dispatched value is cast to
        // int.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "d92457a75c618630f3fffafecff11569", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "d92457a75c618630f3fffafecff11569");
        } else {
            if (activity == null) {
                return statusBarHeight;
            }
            // Both bounds are inclusive, so SDK 26 and 27 pass while SDK 25 or 28 return 0 without
            // touching the window.
            if (Build.VERSION.SDK_INT >= MIN_PLATFORM_VERSION && Build.VERSION.SDK_INT <= MAX_PLATFORM_VERSION){
                try {
                    WindowManager.LayoutParams params =  activity.getWindow().getAttributes();
                    // Both conditions must hold; a non-fullscreen window on a notched Xiaomi still
                    // gets 0.
                    if ( (params.flags & LayoutParams.FLAG_FULLSCREEN) == LayoutParams.FLAG_FULLSCREEN
                        && hasNotchByManufacturer(activity) ){
                        statusBarHeight = getStatusBarHeightFromResources(activity);
                    }
                }catch (Throwable ex){
                    statusBarHeight = 0;
                }
            }
            return statusBarHeight;
        }

    }

    /**
     * 通过厂商检查是否有刘海
     * @param context Context
     * @return 是否有刘海
     */
    private static boolean hasNotchByManufacturer(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "618c9bff59cc2521f64d399b1d10b873", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "618c9bff59cc2521f64d399b1d10b873");
        } else {
            // Lower-casing makes the match ignore case, so a manufacturer of "Xiaomi" or "XIAOMI"
            // selects the MIUI probe.
            final boolean xiaomiFeature = "xiaomi".equals(Build.MANUFACTURER.toLowerCase());
            final boolean vivoFeature = "vivo".equals(Build.MANUFACTURER.toLowerCase());
            if (xiaomiFeature) {
                return hasMiuiNotch(context);
            } else if (vivoFeature) {
                return hasVivoNotch(context);
            }
            return false;
        }
    }

    /**
     * 检查小米是否有刘海
     * @param context Context
     * @return 是否有刘海
     */
    private static boolean hasMiuiNotch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f9ea9f816307d76658afcf1b61b405d3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f9ea9f816307d76658afcf1b61b405d3");
        } else {
            try {
                // SystemProperties is loaded by name because it is not on the public SDK; a
                // missing class lands in the catch.
                Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method gInt = cls.getMethod("getInt", String.class, int.class);
                Object invoke = gInt.invoke(cls, "ro.miui.notch", 0);
                // Only the value 1 means a notch; the default 0 or any other value falls through
                // to false.
                if ((Integer) invoke == 1) {
                    return true;
                }
            } catch (Throwable ex) {
                return false;
            }
        }

        return false;
    }

    /**
     * 检查Vivo 是否有刘海
     * @param context Context
     * @return 是否有刘海
     */
    private static boolean hasVivoNotch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "caede9c7c4b822d4619beca76cc3cb2d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "caede9c7c4b822d4619beca76cc3cb2d");
        } else {
            try {
                Class<?> cls = context.getClassLoader().loadClass("android.util.FtFeature");
                // loadClass throws rather than returning null when the class is missing, so
                // failure normally reaches the catch.
                if (cls != null) {
                    Method gInt = cls.getMethod("isFeatureSupport", int.class);
                    Object invoke = gInt.invoke(cls, FLAG_NOTCH_SUPPORT);
                    // A null result would fail unboxing here and be caught as false.
                    return (boolean) invoke;
                }
            } catch (Throwable ex) {
                return false;
            }
        }
        return false;
    }

    private static int getStatusBarHeightFromResources(@NonNull Activity activity) {
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, which leaves the height at 0.
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
