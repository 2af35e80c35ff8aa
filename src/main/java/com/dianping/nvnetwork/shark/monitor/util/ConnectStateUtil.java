package com.dianping.nvnetwork.shark.monitor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's current connection as the monitor keys its samples by: the connectivity type
 * (wifi, mobile, ...) and, for mobile, the radio subtype.
 */
public class ConnectStateUtil {

    public static class ConnectState {
        public boolean isConnected;
        /**
         * ConnectivityManager.TYPE_*, -1 when there is no network.
         */
        public int connectionType = -1;
        /**
         * TelephonyManager.NETWORK_TYPE_* for mobile networks, 0 otherwise.
         */
        public int subNetworkType;
    }

    public static ConnectState getConnectState() {
        ConnectState state = new ConnectState();
        Context context = NetMonitorUtil.context;
        if (context == null) {
            return state;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null) {
                state.isConnected = info.isConnected();
                state.connectionType = info.getType();
                state.subNetworkType = info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtype() : 0;
            }
        } catch (Exception e) {
            NetMonitorLog.dolphin(e);
        }
        return state;
    }
}
