package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * App state shared with the id SDK: whether the app is in the foreground, as the host reports it.
 */
public final class AppUtil {

    private static volatile boolean isForeground = false;

    private AppUtil() {
    }

    public static void setIsForeground(boolean foreground) {
        isForeground = foreground;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    /**
     * The phone's device id (IMEI/MEID) from TelephonyManager; null when the system withholds it
     * (no READ_PHONE_STATE, or Android 10 and later) or there is no telephony service.
     */
    @SuppressWarnings("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null ? tm.getDeviceId() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The SIM operator code (MCC+MNC, e.g. "46000"); "" when there is none or it cannot be read.
     */
    public static String getSafeSimoperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm != null ? tm.getSimOperator() : null;
            return operator != null ? operator : "";
        } catch (Throwable e) {
            return "";
        }
    }
}
