/*
 * Classifies the device's active network into a NetState using ConnectivityManager and NetworkInfo
 * subtypes, and separately reports whether any network is connected. Every lookup failure maps to
 * NET_UNKNOWN or false rather than throwing.
 */
package com.meituan.android.httpdns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.android.paladin.Paladin;

/**
 * 网络状态获取方法，获取各种网络状态 wifi 2g 3g 4g
 *
 *
 */
public final class NetworkUtils2 {

    static {
        Paladin.record(-4055696096090321942L);
    }

    /**
     * A null context, a missing ConnectivityManager or a failing getActiveNetworkInfo call each
     * yield NET_UNKNOWN before resolveNetState is reached.
     */
    public static NetState getNetState(Context context) {
        if (context == null) {
            return NetState.NET_UNKNOWN;
        } else {
            ConnectivityManager manager = null;
            try {
                manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (NullPointerException nullPointerException) {
                // 获取失败按未知处理
            }
            if (manager == null) {
                return NetState.NET_UNKNOWN;
            }

            NetworkInfo info = null;
            try {
                info = manager.getActiveNetworkInfo();
            } catch (Exception exception) {
                // 获取失败按未知处理
            }

            return info == null ? NetState.NET_UNKNOWN : resolveNetState(info, context);
        }
    }

    /**
     * A null context, a missing service and any other failure are caught by the single Throwable
     * handler, which logs the stack trace and returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            return info != null && info.isConnected();

        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        return false;
    }

    /**
     * Only a network that is connected or connecting is classified. Wi-Fi and mobile types are
     * mapped, and every other type, such as Ethernet, stays NET_UNKNOWN.
     */
    private static NetState resolveNetState(NetworkInfo info, Context context) {
        NetState netState = NetState.NET_UNKNOWN;
        if (info != null && info.isConnectedOrConnecting()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    netState = NetState.NET_WIFI;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    netState = getMobileNetState(info);
                    break;
            }
        }

        return netState;
    }

    /**
     * Radio subtypes are grouped into 2G, 3G and 4G tiers, the subtype value 20 is reported as
     * NET_5G, and unknown subtypes or a throwing getSubtype give NET_UNKNOWN.
     */
    private static NetState getMobileNetState(NetworkInfo info) {
        if (info == null) {
            return NetState.NET_UNKNOWN;
        } else {
            try {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetState.NET_2G;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetState.NET_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetState.NET_4G;
                    case 20:
                        return NetState.NET_5G;
                    default:
                        return NetState.NET_UNKNOWN;
                }
            } catch (Throwable throwable) {
                return NetState.NET_UNKNOWN;
            }
        }
    }
}
