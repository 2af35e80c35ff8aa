package com.sankuai.xm.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and app facts for the elephant monitor's environment info.
 */
public class PhoneHelper {

    /**
     * The label of the installed package, or null when it cannot be read.
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The device's Android id, or "" when it cannot be read.
     */
    public static String getDeviceId(Context context) {
        try {
            String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether the screen is off (the device is not interactive).
     */
    public static boolean isScreenOff(Context context) {
        try {
            android.os.PowerManager pm = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && !pm.isScreenOn();
        } catch (Exception e) {
            return false;
        }
    }
}
