/*
 * Reports whether the device runs HarmonyOS. Only devices whose manufacturer is Huawei go on to a
 * reflective lookup of a Huawei system class, which reads the OS brand. Every failure along the
 * way counts as not HarmonyOS.
 */
package com.meituan.android.downloadmanager.util;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5525538522081146865L);
    }

    public static boolean isHarmonyOs() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OsUtils.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e5d2e0b3dc4c1f786d91393491f281cf",
                4611686018427387904L)) {
            // When a patch is installed, its boxed result replaces the whole method body.
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e5d2e0b3dc4c1f786d91393491f281cf");
        }
        try {
            // Calling equalsIgnoreCase on the constant means a null MANUFACTURER gives false
            // instead of throwing.
            if (!"HUAWEI".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
                return false;
            } else {
                // The OS brand is only exposed through a hidden Huawei system class
                final Class buildExClass = Class.forName("com.huawei.system.BuildEx");
                // The class object is passed as the receiver, which reflection ignores for a
                // static method.
                final Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
                return "harmony".equalsIgnoreCase(osBrand.toString());
            }
        } catch (Exception e) {
            // A missing class or method, or a null brand failing in toString, ends here and yields
            // false.
            return false;
        }
    }
}
