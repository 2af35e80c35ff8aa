package com.sankuai.waimai.foundation.utils;

import android.content.Context;

/**
 * Current network state as a name ("WIFI", "2G" ... "5G", "Unavailable", "invalid"), see
 * NetworkTypeUtils.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static String getNetState(Context context) {
        return NetworkTypeUtils.getNetworkType(context);
    }
}
