// Stand-in for the Meituan speech SDK's NetworkUtils: written from the SDK's calls (not the original).
package com.meituan.ai.speech.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network type as the TTS module uses it: 0 none, 1 WIFI, 2 2G, 3 3G, 4 4G, 5 ETHERNET.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static int getAPNType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 5;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case 20: // NETWORK_TYPE_NR
                        return 4;
                    default:
                        return 3;
                }
            default:
                return 0;
        }
    }
}
