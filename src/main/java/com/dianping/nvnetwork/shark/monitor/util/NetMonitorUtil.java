/*
 * Keeps the application context for network checks and turns the current connection into a numeric
 * id. isNetworkConnected reads the context stored by init; any exception there is logged through
 * NetMonitorLog and reported as not connected. getNetworkId reads ConnectStateUtil and not the
 * context.
 */
package com.dianping.nvnetwork.shark.monitor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetMonitorUtil {

    static {
        com.meituan.android.paladin.Paladin.record(6503754064654445160L);
    }

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Only the first call stores a context. Keeping the application context and not the one passed
     * in avoids holding on to a shorter-lived component.
     */
    public static void init(Context context) {
        if (NetMonitorUtil.context == null) {
            NetMonitorUtil.context = context.getApplicationContext();
        }
    }

    /**
     * 判断当前网络是否可用。
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = connectivityManager(context);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    return info.isConnectedOrConnecting();
                }
            }
        } catch (Exception e) {
            NetMonitorLog.dolphin(e);
        }
        return false;
    }

    private static ConnectivityManager connectivityManager(Context context) {
        try {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            NetMonitorLog.dolphin(e);
        }
        return null;
    }

    /**
     * The id is type * 10000 + subtype. For example, type 1 with subtype 0 gives 10000, and type 0
     * with subtype 13 gives 13. It is 0 when not connected or when the type is negative.
     */
    public static int getNetworkId() {
        int networkId = 0;
        ConnectStateUtil.ConnectState connectState = ConnectStateUtil.getConnectState();
        if(connectState.connectionType >= 0 && connectState.isConnected){
            networkId = 10000 * connectState.connectionType;
            if(connectState.subNetworkType > 0){
                networkId += connectState.subNetworkType;
            }
        }
        return networkId;
    }

    public static long timestamp() {
        // Monotonic milliseconds taken from nanoTime, useful only for measuring intervals and not
        // as wall-clock time.
        return System.nanoTime() / 1000000;
    }
}
