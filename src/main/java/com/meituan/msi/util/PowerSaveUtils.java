/*
 * Reports whether the device is in a power-saving mode. isPowerSaveMode first asks PowerManager.
 * Then, only on Huawei or Xiaomi devices identified by Build.MANUFACTURER, it reads vendor
 * settings from Settings.System, plus, for Huawei, a system property fetched by reflection. Every
 * lookup failure is swallowed and treated as not power-saving.
 */
package com.meituan.msi.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

/**
 * 获取是否处于省电模式工具类
 */
public final class PowerSaveUtils {

    public static final String XIAOMI_MANUFACTURER = "xiaomi";
    public static final String HUAWEI_MANUFACTURER = "huawei";

    /**
     * These values are compared against the Huawei SmartModeStatus and Xiaomi POWER_SAVE_MODE_OPEN
     * settings read in isPowerSaveMode.
     */
    public static final int HUAWEI_SMART_MODE_POWER_SAVE = 4;
    public static final int HUAWEI_SUPER_POWER_SAVE = 1;
    public static final int XIAOMI_POWER_SAVE_OPEN = 1;

    static {
        Paladin.record(314907035771695907L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never returns null, so callers can call equalsIgnoreCase on the result directly.
     */
    public static String getManufacturer() {
        String manu = Build.MANUFACTURER;
        if (manu == null) {
            return "";
        }
        return manu;
    }

    /**
     * Calls android.os.SystemProperties.get through reflection. Any failure, including the class
     * or method being absent, yields null.
     */
    private static String getSystemProperty(String propName) {
        String line = null;
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            line = (String) get.invoke(null, propName);
        } catch (Throwable e) {
            // ignore
        }
        return line;
    }

    /**
     * 是否开启省电模式
     */
    public static boolean isPowerSaveMode(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "18cec36716f0ea4e38a4ddc1c703a062", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "18cec36716f0ea4e38a4ddc1c703a062");
        }
        if (context == null) {
            return false;
        }
        // 系统标准省电模式
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            return true;
        }

        // 特定手机的省电模式
        String manu = getManufacturer();
        // On Huawei, SmartModeStatus 4 means power save, while 1 counts only if
        // sys.super_power_save reads "true". Any other value falls through to false. A missing
        // setting throws, is caught, and also ends in false.
        if (manu.equalsIgnoreCase(HUAWEI_MANUFACTURER)) {
            try {
                int smartModeStatus = Settings.System.getInt(context.getContentResolver(), "SmartModeStatus");
                if (smartModeStatus == HUAWEI_SMART_MODE_POWER_SAVE)
                    return true;
                if (smartModeStatus == HUAWEI_SUPER_POWER_SAVE) {
                    String switchSuperSaver = getSystemProperty("sys.super_power_save");
                    return "true".equals(switchSuperSaver);
                }
            } catch (Throwable e) {
                //ignore
            }
        } else if (manu.equalsIgnoreCase(XIAOMI_MANUFACTURER)) {
            try {
                // On Xiaomi, only POWER_SAVE_MODE_OPEN equal to 1 counts. A missing setting throws
                // and is ignored.
                int powerMode = Settings.System.getInt(context.getContentResolver(), "POWER_SAVE_MODE_OPEN");
                return powerMode == XIAOMI_POWER_SAVE_OPEN;
            } catch (Throwable e) {
                //ignore
            }
        }
        return false;
    }

}
