package com.meituan.android.common.unionid.oneid.util;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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

    public static volatile String deviceId;
    public static volatile String simOperator;

    /**
     * Reads the device id and SIM operator once (the launch task runs it off the main thread), so
     * the SDK has them at hand later.
     */
    public static void initDeviceInfo(Application application) {
        if (application == null) {
            return;
        }
        deviceId = getDeviceId(application);
        simOperator = getSafeSimoperator(application);
    }

    /**
     * The wifi MAC address from WifiManager; "" when there is none or it cannot be read.
     */
    @SuppressWarnings("MissingPermission")
    public static String getWifiMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            String mac = info != null ? info.getMacAddress() : null;
            return mac != null ? mac : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** The application context of context; context itself when it has none. */
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /**
     * The device's IPv4 address: the wifi address when wifi has one, else the first non-loopback
     * IPv4 address of any network interface; "" when there is none or it cannot be read.
     */
    @SuppressWarnings("MissingPermission")
    public static String getIPAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            int ip = info != null ? info.getIpAddress() : 0;
            if (ip != 0) {
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
            for (java.util.Enumeration<java.net.NetworkInterface> nis = java.net.NetworkInterface.getNetworkInterfaces();
                 nis != null && nis.hasMoreElements(); ) {
                for (java.util.Enumeration<java.net.InetAddress> addrs = nis.nextElement().getInetAddresses();
                     addrs.hasMoreElements(); ) {
                    java.net.InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof java.net.Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            // unreadable: fall through to ""
        }
        return "";
    }
}
