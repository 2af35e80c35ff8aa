/*
 * Detects whether the device runs HarmonyOS by first requiring a HUAWEI manufacturer and then
 * reflectively asking the com.huawei.system.BuildEx class for its OS brand; any reflection failure
 * counts as not HarmonyOS.
 */
package com.meituan.android.upgrade.util;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Method;

public final class HarmonyUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7257923430607462370L);
    }

    public static boolean isHarmonyOs() {
        // Devices from any other maker return early, so the reflection lookup runs only on Huawei
        // devices.
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        try {
            final Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            final Method method = buildExClass.getMethod("getOsBrand");
            final Object osBrand = method.invoke(buildExClass);
            // The match ignores case; a null brand throws NullPointerException, which the catch
            // turns into false.
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Exception e) {
            // BuildEx is missing or unusable: not HarmonyOS
        }
        return false;
    }
}
