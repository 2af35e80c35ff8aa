/*
 * Keeps one application Context, set by init, and uses it to ask ConnectivityManager whether the
 * active network is available. Any exception on the way is logged through NetMonitorLog2 and the
 * network is treated as not available.
 */
package com.meituan.mquic.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网络状态工具。判断网络是否可用
 */
public final class NetworkUtil2 {

    public static final String logTag = "NetMonitor";

    /**
     * 当前无网络
     */
    public static final int NET_TYPE_NONE = 0;
    /**
     * 当前是wifi网络类型
     */
    public static final int NET_TYPE_WIFI = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前是移动网络类型
     */
    public static final int NET_TYPE_MOBILE = 2;
    /**
     * 当前是以太网类型
     */
    public static final int NET_TYPE_ETHERNET = 3;
    /**
     * 当前是其他可用网类型
     */
    public static final int NET_TYPE_OTHER = 4;
    /**
     * 当前网络类型未知
     */
    public static final int NET_TYPE_UNKNOWN = 5;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    static {
        Paladin.record(5918728634197769614L);
    }

    /**
     * Only the first call takes effect. It keeps the application context rather than the given
     * one, so an Activity passed here is not held.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Before init, the null context makes getConnectivityManager log and return null. The call on
     * that null then throws, is logged again, and the result is false. No active network also
     * gives false.
     */
    public static boolean isNetworkAvailable() {
        try {
            NetworkInfo networkInfo = getConnectivityManager(appContext)
                    .getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        } catch (Exception e) {
            NetMonitorLog2.logError(logTag, e);
        }
        return false;
    }

    private static ConnectivityManager getConnectivityManager(
            Context context) {
        try {
            return (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            NetMonitorLog2.logError(logTag, e);
            return null;
        }
    }

    /**
     * Based on the monotonic nano clock, not wall time; 2,500,000,000 ns gives 2500.
     */
    private static long elapsedMillis() {
        return System.nanoTime() / 1000000L;
    }
}
