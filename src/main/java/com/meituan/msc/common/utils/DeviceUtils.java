/*
 * Reads two device states from Android system services: memory currently in use, computed from
 * ActivityManager memory info, and whether touch exploration is active alongside an enabled
 * spoken-feedback accessibility service. Each method falls back to a neutral value, 0 or false,
 * when its system service is unavailable.
 */
package com.meituan.msc.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7256180948615719960L);
    }

    public static long getUsedMemory(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = DeviceUtils.changeQuickRedirect;
        // When a replacement for this method is registered, its result is returned and the
        // calculation below never runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "dbaae4bd8bc6d3d079f72f6299fc4517",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "dbaae4bd8bc6d3d079f72f6299fc4517");
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The string is the value of Context.ACTIVITY_SERVICE, so the cast to ActivityManager
        // holds.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            // Used bytes are total minus available, e.g. 4,000,000,000 total and 1,500,000,000
            // available gives 2,500,000,000.
            return memoryInfo.totalMem - memoryInfo.availMem;
        }
        return 0L;
    }

    public static boolean isTouchExplorationActive(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = DeviceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bae7b18b4743c2763397abd2355b9ad6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bae7b18b4743c2763397abd2355b9ad6");
        }
        // The string is the value of Context.ACCESSIBILITY_SERVICE.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager == null) {
            return false;
        }
        // The flag 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN; both conditions must hold, so
        // touch exploration without an enabled spoken-feedback service, or the reverse, yields
        // false.
        return !accessibilityManager.getEnabledAccessibilityServiceList(1).isEmpty() && accessibilityManager.isTouchExplorationEnabled();
    }
}
