package com.dianping.nvtunnelkit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dianping.nvnetwork.NVGlobal;

public class NetworkUtils {

    /**
     * Whether the device has a connected network (false before the network library is set up).
     */
    public static boolean isNetworkConnected() {
        Context context = NVGlobal.context();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
