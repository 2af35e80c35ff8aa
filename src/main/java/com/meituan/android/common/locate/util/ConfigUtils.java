package com.meituan.android.common.locate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;

import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.privacy.interfaces.MtWifiManager;

/** Switches of the SDK's configuration and Wi-Fi helpers. */
public class ConfigUtils {

    /** Whether the switch is on in the configuration; off when unset or without a context. */
    public static boolean isSwitchOn(Context context, String key) {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null && sp.getBoolean(key, false);
    }

    /** "aa:bb:cc:dd:ee:ff" as a number; 0 for null or a malformed address. */
    public static long macToLong(String mac) {
        if (mac == null) {
            return 0;
        }
        String hex = mac.replace(":", "").replace("-", "");
        if (hex.length() != 12) {
            return 0;
        }
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The connected Wi-Fi through the privacy-checked manager; null without one. */
    public static WifiInfo getConnectionInfo(MtWifiManager wifiManager, Context context) {
        if (wifiManager == null) {
            return null;
        }
        try {
            return wifiManager.getConnectionInfo();
        } catch (Throwable t) {
            LogUtils.log(t);
            return null;
        }
    }
}
