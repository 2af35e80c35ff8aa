/*
 * Classifies the active connection as none, Wi-Fi or a mobile generation, and maps that code to a
 * short label. getNetworkType reads the active network from ConnectivityManager and asks
 * TelephonyManager for the radio type only on mobile links. getNetworkTypeName then switches over
 * that result.
 */
package com.meituan.android.offline.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络工具类，用于判断网络状态类型
 */
public final class NetworkUtils2 {
    /**
     * 未知网络状态
     */
    public static final int TYPE_UNKNOWN = -1;
    
    /**
     * 网络不可用
     */
    public static final int TYPE_NONE = 0;
    
    /**
     * WiFi网络
     */
    public static final int TYPE_WIFI = 1;
    
    /**
     * 流量网络，包含 {@link #TYPE_2G, #TYPE_3G, #TYPE_4G}
     */
    public static final int TYPE_MOBILE = 2;
    
    /**
     * 2G网络
     */
    public static final int TYPE_2G = 3;

    /**
     * 3G网络
     */
    public static final int TYPE_3G = 4;

    /**
     * 4G网络
     */
    public static final int TYPE_4G = 5;

    /**
     * 获取当前网络类型
     * 
     * @param context ApplicationContext
     * @return 网络类型常量
     */
    public static int getNetworkType(Context context) {
        // A null context yields TYPE_NONE rather than an exception, so callers see it as offline.
        if (context == null) {
            return TYPE_NONE;
        }
        
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = connMgr.getActiveNetworkInfo();

        // No active network, or one reported as unavailable, counts as TYPE_NONE; the link kind is
        // then matched by its type name, ignoring case.
        if (ni == null || !ni.isAvailable()) {
            return TYPE_NONE;
        } else if ("wifi".equalsIgnoreCase(ni.getTypeName())) {
            return TYPE_WIFI;
        } else if ("mobile".equalsIgnoreCase(ni.getTypeName())) {
            // Only the mobile branch needs the telephony service, whose radio type picks the
            // generation.
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final int networkType = tm.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace by 11
                case TelephonyManager.NETWORK_TYPE_CDMA: // 电信的2g
                case TelephonyManager.NETWORK_TYPE_1xRTT: // 2g
                case TelephonyManager.NETWORK_TYPE_EDGE: // 2g
                case TelephonyManager.NETWORK_TYPE_GPRS: // 移动和联通的2g
                    return TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_EVDO_0: // 电信的3g
                case TelephonyManager.NETWORK_TYPE_EVDO_A: // 电信的3g
                case TelephonyManager.NETWORK_TYPE_HSUPA: // 3g
                case TelephonyManager.NETWORK_TYPE_EVDO_B: // 电信的3g
                case TelephonyManager.NETWORK_TYPE_EHRPD: // api<11 : replace by 14
                case TelephonyManager.NETWORK_TYPE_HSPAP: // api<13 : replace by 15
                case TelephonyManager.NETWORK_TYPE_UMTS: // 3g
                case TelephonyManager.NETWORK_TYPE_HSPA: // 3g
                case TelephonyManager.NETWORK_TYPE_HSDPA: // 3g
                    return TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE: // api<11 : replace by 13  电信的lte
                    return TYPE_4G;
                // Only an explicit NETWORK_TYPE_UNKNOWN gives TYPE_UNKNOWN.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return TYPE_UNKNOWN;
                // Any radio type not listed above, such as one added in a later API level, is
                // reported as 3G rather than unknown.
                default:
                    return TYPE_3G;
            }
        } else {
            // Connections whose type name is neither wifi nor mobile, for example ethernet, are
            // treated as no network.
            return TYPE_NONE;
        }
    }

    public static String getNetworkTypeName(Context context) {
        // For example, a connected LTE link gives TYPE_4G and so "4g"; any code outside the listed
        // constants falls back to "none".
        switch (getNetworkType(context)) {
            case TYPE_MOBILE:
                return "mobile";
            case TYPE_2G:
                return "2g";
            case TYPE_3G:
                return "3g";
            case TYPE_4G:
                return "4g";
            case TYPE_WIFI:
                return "wifi";
            case TYPE_NONE:
                return "none";
            case TYPE_UNKNOWN:
                return "unknown";
            default:
                return "none";
        }
    }
}
