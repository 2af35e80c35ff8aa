package com.meituan.android.mrn.utils;

import android.content.Context;

/**
 * The device's current network as a type, worked out from the connectivity and telephony
 * services.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_2G,
        NETWORK_3G,
        NETWORK_4G,
        NETWORK_NO,
        NETWORK_UNKNOWN
    }

    public static NetworkType getNetworkType(Context context) {
        switch (com.dianping.base.push.pushservice.util.NetworkUtils.getNetworkType(context)) {
            case com.dianping.base.push.pushservice.util.NetworkUtils.NETWORK_TYPE_NONE:
                return NetworkType.NETWORK_NO;
            case com.dianping.base.push.pushservice.util.NetworkUtils.NETWORK_TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case com.dianping.base.push.pushservice.util.NetworkUtils.NETWORK_TYPE_2G:
                return NetworkType.NETWORK_2G;
            case com.dianping.base.push.pushservice.util.NetworkUtils.NETWORK_TYPE_3G:
                return NetworkType.NETWORK_3G;
            case com.dianping.base.push.pushservice.util.NetworkUtils.NETWORK_TYPE_4G:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
