/*
 * Reports the device's network state for use inside the library. getNetworkName creates a shared
 * NetworkInfoHelper on first use, while the field is null, and turns its type code into a
 * lowercase label. The private helpers read the active connection from ConnectivityManager and
 * return null or false whenever a Throwable is caught. getNetworkType returns the helper's type
 * code, or -1 after a caught Throwable.
 */
package com.meituan.android.bizpaysdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PayNetworkUtils {

    /**
     * Numeric codes and display labels kept for callers; networkName compares against
     * NetworkInfoHelper's own constants, not these.
     */
    public static final int NETWORK_TYPE_UNKNOWN = -1;
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_5G = 5;
    public static final String LABEL_UNKNOWN = "未知";
    public static final String LABEL_NO_NETWORK = "无网络";
    public static final String LABEL_WIFI = "WiFi";
    public static final String LABEL_2G = "2G";
    public static final String LABEL_3G = "3G";
    public static final String LABEL_4G = "4G";
    public static final String LABEL_5G = "5G";

    static {
        Paladin.record(-6235078993306233965L);
    }

    /**
     * 获取当前活动网络信息
     */
    @SuppressLint("MissingPermission")
    @Nullable
    private static NetworkInfo getActiveNetworkInfo2(@NonNull Context context) {
        try {
            // Uses the application context for the service lookup, so any Context passed in works,
            // and a null manager gives null.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                return cm.getActiveNetworkInfo();
            }
        } catch (Throwable e) {
            MTBizPayLogger.b("MTBizPayNetworkUtils getActiveNetworkInfo() error, {0}", e);
        }
        return null;
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 网络可用则返回 true，否则返回 false
     */
    private static boolean isNetworkConnected2(@NonNull Context context) {
        try {
            NetworkInfo netInfo = getActiveNetworkInfo2(context);
            return netInfo != null && netInfo.isConnected();
        } catch (Throwable e) {
            MTBizPayLogger.b("MTBizPayNetworkUtils isNetworkConnected() error, {0}", e);
        }
        return false;
    }

    /**
     * Shared by getNetworkName and getNetworkType. It is built from the context of the first call
     * that finds it null, and later calls reuse it whatever context they pass.
     */
    public static NetworkInfoHelper networkInfoHelper;

    /**
     * 获取网络名称
     *
     * @param context 上下文
     */
    static public String getNetworkName(Context context) {
        // Unlike getNetworkType, this method has no catch, so a Throwable from building or
        // querying the helper reaches the caller.
        if (networkInfoHelper == null) {
            networkInfoHelper = new NetworkInfoHelper(context);
        }
        return networkName(networkInfoHelper.getNetworkType());
    }

    /**
     * Label of a NetworkInfoHelper type: "wifi", "2g" ... "5g", otherwise "unknown".
     */
    private static String networkName(int type) {
        // Any code outside WiFi and 2G to 5G, including no-network, maps to "unknown".
        switch (type) {
            case NetworkInfoHelper.NETWORK_TYPE_WIFI:
                return "wifi";
            case NetworkInfoHelper.NETWORK_TYPE_2G:
                return "2g";
            case NetworkInfoHelper.NETWORK_TYPE_3G:
                return "3g";
            case NetworkInfoHelper.NETWORK_TYPE_4G:
                return "4g";
            case NetworkInfoHelper.NETWORK_TYPE_5G:
                return "5g";
            default:
                return "unknown";
        }
    }

    /**
     * 获取网络模式
     *
     * @param context 上下文
     * @return 返回 网络模式，如 NETWORK_TYPE_UNKNOWN，如果需要 网络 label 使用 getNetworkName
     */
    private static int getNetworkType(Context context) {
        try {
            if (networkInfoHelper == null) {
                networkInfoHelper = new NetworkInfoHelper(context);
            }
            return networkInfoHelper.getNetworkType();
        } catch (Throwable e) {
            MTBizPayLogger.b("MTBizPayNetworkUtils getNetWorkType() error, {0}", e);
        }
        return NETWORK_TYPE_UNKNOWN;
    }

}
