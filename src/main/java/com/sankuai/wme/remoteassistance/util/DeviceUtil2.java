/*
 * Device probes for the remote-assistance feature. They cover brand checks on Build fields, a root
 * check by the presence of su files, screen-on state, and the pixel heights of the status bar and
 * navigation bar. getVirtualBarHeight measures the gap between the real and usable display
 * heights, then decides by manufacturer whether to trust it. It uses the gesture-navigation
 * setting on Xiaomi devices and hasNavigationBar elsewhere. The two height getters are the only
 * public methods; the rest are private.
 */
package com.sankuai.wme.remoteassistance.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;

public final class DeviceUtil2 {

    public static final String TAG = "DeviceUtil";

    /**
     * 设备是否root
     */
    private static boolean isDeviceRooted() {
        boolean rooted = false;
        try {
            // Rooted means an su binary exists at either of two fixed paths. Any exception leaves
            // the result false.
            rooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
        }
        Log.d(TAG, "device rooted:" + rooted);
        return rooted;
    }

    /**
     * 是否有物理菜单键
     */
    private static boolean hasSmartBar() {
        try {
            // 反射查找Build.hasSmartBar()
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 小米手机
     */
    private static boolean isXiaomi() {
        // Manufacturer and model are joined, lowercased and searched for a substring, so a model
        // name containing the brand word also matches. The other brand checks below work the same
        // way.
        String brand = Build.MANUFACTURER + Build.MODEL;
        brand = brand.toLowerCase();
        if (brand.contains("xiaomi")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * vivo手机
     */
    private static boolean isVivo() {
        String brand = Build.MANUFACTURER + Build.MODEL;
        brand = brand.toLowerCase();
        if (brand.contains("vivo")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 魅族手机
     */
    private static boolean isMeizu() {
        String brand = Build.MANUFACTURER + Build.MODEL;
        brand = brand.toLowerCase();
        if (brand.contains("meizu")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 华为手机
     */
    private static boolean isHuawei() {
        String brand = Build.MANUFACTURER + Build.MODEL;
        brand = brand.toLowerCase();
        if (brand.contains("huawei")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 三星手机
     */
    private static boolean isSamsung() {
        // Unlike the other brand checks, this one also appends Build.BRAND to the searched string
        // and logs it before matching.
        String brand = Build.MANUFACTURER + Build.MODEL + Build.BRAND;
        Log.i(TAG, "brand: " + brand);
        brand = brand.toLowerCase();
        if (brand.contains("samsung")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * oppo手机
     */
    private static boolean isOppo() {
        String brand = Build.MANUFACTURER + Build.MODEL;
        brand = brand.toLowerCase();
        if (brand.contains("oppo")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 屏幕是否点亮
     */
    private static boolean isScreenOn(final Context context) {

        if (null == context) {
            return false;
        }

        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            if (null == powerManager) {
                return false;
            }
            // isInteractive is used from API 20 (KITKAT_WATCH) on, and isScreenOn before that. A
            // null context, a null service or an exception yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return powerManager.isInteractive();
            } else {
                return powerManager.isScreenOn();
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name. When it is absent the id is 0 and the height stays
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getVirtualBarHeight(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        display.getMetrics(displayMetrics);
        // Real height minus usable height. For example, a real height of 2340 and a usable height
        // of 2210 give 130 px, which is returned only when a bar is judged present.
        int CalculatedVirtualBarHeight = realDisplayMetrics.heightPixels - displayMetrics.heightPixels;

        RemoteAssistanceLogger.logInfo(TAG, "realMetrics.heightPixels：" + realDisplayMetrics.heightPixels);
        RemoteAssistanceLogger.logInfo(TAG, "displayMetrics.heightPixels：" + displayMetrics.heightPixels);

        RemoteAssistanceLogger.logInfo(TAG, "CalculatedVirtualBarHeight：" + CalculatedVirtualBarHeight);

        // On Xiaomi, gesture navigation being on returns 0. On other devices the context must be
        // an Activity, because hasNavigationBar casts it.
        if (isXiaomiDevice()) {
            if (isFullScreenGestureEnabled(context)) {
                RemoteAssistanceLogger.logInfo(TAG, "是全面屏" + CalculatedVirtualBarHeight);
                result = 0;
            } else {
                result = CalculatedVirtualBarHeight;
            }
        } else {
            if (hasNavigationBar(context)) {
                result = CalculatedVirtualBarHeight;
            } else {
                RemoteAssistanceLogger.logInfo(TAG, "没有虚拟按键" + CalculatedVirtualBarHeight);
                result = 0;
            }
        }
        return result;
    }

    /**
     * 判断屏幕是否有虚拟按键
     */
    private static boolean hasNavigationBar(Context context) {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 应用可用的显示大小
        Point size = new Point();
        // 屏幕的实际大小
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Only heights are compared, so a bar that narrows only the width gives false.
        if (realSize.y != size.y) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 小米设备是否激活全面屏手势
     */
    private static boolean isFullScreenGestureEnabled(Context context) {
        // A missing setting reads as 0, which means not enabled.
        return Settings.Global.getInt(context.getContentResolver(),
                "force_fsg_nav_bar", 0) != 0;
    }

    /**
     * 是否是小米设备
     */
    private static boolean isXiaomiDevice() {
        // An exact, case-insensitive manufacturer match, stricter than the substring test in
        // isXiaomi.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

}
