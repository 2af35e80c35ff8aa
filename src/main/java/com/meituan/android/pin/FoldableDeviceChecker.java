/*
 * Probes device traits. isAdbWifiEnabled reads a global setting, and isFoldable ORs four probes
 * that use reflection or system properties. Each probe turns any Throwable into false, so a
 * missing class or property only means the trait is not detected.
 */
package com.meituan.android.pin;

import android.content.Context;
import android.provider.Settings;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.utils.SystemProps;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Foldable Device Checker
 */
public final class FoldableDeviceChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2950305565286346653L);
    }

    /**
     * Whether wireless ADB debugging is enabled.
     */
    public static boolean isAdbWifiEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // getInt without a default throws when the setting is absent, and that is caught as
            // false; only the exact value 1 counts as enabled.
            return 1 == Settings.Global.getInt(context.getContentResolver(), "adb_wifi_enabled");
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
            return false;
        }
    }

    /**
     * is foldable device
     */
    public static boolean isFoldable() {
        // The probes run in this order and stop at the first true, so later probes are not
        // evaluated on a device an earlier one matched.
        return hasOplusFoldFeature()
                || hasFtFoldableDevice()
                || hasMultiDisplayType()
                || hasFoldDispProperty();
    }

    private static boolean hasOplusFoldFeature() {
        try {
            Class<?> cls = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            // getInstance is static, so it is invoked with a null receiver; hasFeature is then
            // called on the returned instance, and a null result fails on unboxing and falls into
            // the catch as false.
            Object obj = cls.getMethod("getInstance").invoke(null);
            Object result = cls.getDeclaredMethod("hasFeature", String.class).invoke(
                    obj, "oplus.hardware.type.fold"
            );
            return (Boolean) result;
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
            return false;
        }
    }

    private static boolean hasFtFoldableDevice() {
        try {
            Class<?> cls = Class.forName("android.util.FtDeviceInfo");
            // The receiver passed to invoke is ignored for a static method; equals on the literal
            // also handles a null result as false.
            Object result = cls.getMethod("getDeviceType").invoke(cls);
            return "foldable".equals(result);
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
            return false;
        }
    }

    private static boolean hasMultiDisplayType() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // The default of 0 applies when the property is unset, so only an explicit value of 2
            // counts.
            Object result = cls.getMethod("getInt", String.class, int.class).invoke(
                    cls, "persist.sys.muiltdisplay_type", 0
            );
            return (Integer) result == 2;
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
            return false;
        }
    }

    private static boolean hasFoldDispProperty() {
        try {
            // Either property reading anything other than "unknown" marks the device as foldable.
            return !"unknown".equals(SystemProps.getProperty("ro.config.hw_fold_disp"))
                    || !"unknown".equals(SystemProps.getProperty("persist.sys.fold.disp.size"));
        } catch (Throwable ignored) {
            // not tolerate crashes,use return directly
            return false;
        }
    }
}
