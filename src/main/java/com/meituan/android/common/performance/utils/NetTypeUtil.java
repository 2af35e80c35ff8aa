package com.meituan.android.common.performance.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.common.performance.PerformanceManager;

/**
 * Network type of the device for performance tags.
 */
public class NetTypeUtil {

    /** Type name of the active network ("WIFI", "MOBILE", ...), "" when offline or unknown. */
    public static String getNetTpye() {
        Context context = PerformanceManager.getContext();
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || info.getTypeName() == null ? "" : info.getTypeName();
        } catch (Exception e) {
            return "";
        }
    }
}
