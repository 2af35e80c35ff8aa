/*
 * Reports the device's current connectivity and its local IP addresses through static helpers. The
 * connectivity helpers other than classifyNetwork, which takes a NetworkInfo argument, read the
 * active network through getCachedNetworkInfo. That method keeps the last result for up to a
 * minute of elapsed realtime. On its first successful refresh it registers a receiver whose
 * broadcasts call invalidateCache. getNetworkClass turns the shared cached object into the
 * NETWORK_* levels via classifyNetwork and classifyNetworkSubtype, while the address helpers
 * enumerate network interfaces directly.
 */
package com.sankuai.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 互联网工具类
 */
public final class NetworkUtils2 {

    static {
        Paladin.record(-6124368433318011203L);
    }

    /**
     * Passed to PatchProxy.isSupport and PatchProxy.accessDispatch in classifyNetwork.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 网络未知类型 */
    public static final int NETWORK_UNKNOWN = -2;
    /** 无网络连接 */
    public static final int NETWORK_NONE = -1;
    /** WiFi连接 */
    public static final int NETWORK_WIFI = 0;
    /** 代理连接 */
    public static final int NETWORK_PROXY = 1;
    /** 2G网络 */
    public static final int NETWORK_2G = 2;
    /** 3G网络 */
    public static final int NETWORK_3G = 3;
    /** 4G网络 */
    public static final int NETWORK_4G = 4;
    /** 5G网络 */
    public static final int NETWORK_5G = 5;

    // 缓存NetworkInfo，避免频繁调用getActiveNetworkInfo
    public static volatile NetworkInfo cachedNetworkInfo;
    /**
     * 0 means there is no valid refresh time: it is the initial value, what invalidateCache
     * writes, and what a refresh overlapped by an invalidation leaves, and each of these makes
     * getCachedNetworkInfo query again.
     */
    public static volatile long lastUpdateTime = 0;

    // Advanced on each invalidation so a refresh that started earlier does not mark its result fresh
    private static volatile int cacheGeneration = 0;
    
    // 缓存有效期：60秒
    public static final long CACHE_TIMEOUT_MS = 60 * 1000;
    
    // 注册一个网络变化的广播接收器来更新缓存
    public static final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        // The intent contents are ignored; every CONNECTIVITY_ACTION broadcast only marks the
        // cache stale.
        @Override
        public final void onReceive(Context context, Intent intent) {
            // 收到网络变化，使当前缓存失效
            invalidateCache();
        }
    };
    
    /**
     * Set after the receiver is registered so later refreshes skip registering; nothing in this
     * class unregisters the receiver or clears the flag.
     */
    public static volatile boolean receiverRegistered = false;

    /**
     * Refreshes when nothing is cached, the timestamp is 0, or at least CACHE_TIMEOUT_MS has
     * passed: after an update at 10000 ms, a call at 69999 ms returns the cached object and a call
     * at 70000 ms queries again. A null result is stored as null, so the next call queries again.
     * If the query throws, the previous object and timestamp stay and are returned.
     */
    public static NetworkInfo getCachedNetworkInfo(Context context) {
        long currentTime = SystemClock.elapsedRealtime();
        if (cachedNetworkInfo == null || lastUpdateTime == 0 || 
            (currentTime - lastUpdateTime) >= CACHE_TIMEOUT_MS) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Captured before the query. If invalidateCache runs while getActiveNetworkInfo is
                // in progress, the generation differs afterwards and the timestamp is reset to 0,
                // so this result is returned once but not treated as fresh.
                int generation = cacheGeneration;
                cachedNetworkInfo = manager.getActiveNetworkInfo();
                lastUpdateTime = currentTime;
                if (generation != cacheGeneration) {
                    lastUpdateTime = 0;
                }

                // 首次获取网络信息时注册广播接收器
                if (!receiverRegistered) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    context.getApplicationContext().registerReceiver(connectivityReceiver, filter);
                    receiverRegistered = true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return cachedNetworkInfo;
    }
    
    public static void invalidateCache() {
        // The cached object is kept. Only the generation is advanced and the timestamp cleared,
        // which forces the next read to query again.
        cacheGeneration++;
        lastUpdateTime = 0;
    }

    /**
     * True only when an active NetworkInfo exists and reports connected; a null cache or any
     * failure gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo netInfo = getCachedNetworkInfo(context);
            return netInfo != null && netInfo.isConnected();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the raw ConnectivityManager type, not a NETWORK_* level; TYPE_MOBILE is 0, the same
     * value as NETWORK_WIFI, so results must not be compared with those constants. NETWORK_NONE is
     * returned only when no NetworkInfo is available or the lookup throws.
     */
    public static int getNetworkType(Context context) {
        int netType = NETWORK_NONE;
        try {
            NetworkInfo netInfo = getCachedNetworkInfo(context);

            if (netInfo != null) {
                return netInfo.getType();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * The active network must be Wi-Fi and also report connected; a Wi-Fi network that is not yet
     * connected gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        try {
            NetworkInfo netInfo = getCachedNetworkInfo(context);

            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifiConnected = netInfo.isConnected();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isWifiConnected;
    }

    /**
     * Same check as isWifiConnected, made against TYPE_MOBILE.
     */
    public static boolean isMobileConnected(Context context) {
        boolean isMobileConnected = false;
        try {
            NetworkInfo netInfo = getCachedNetworkInfo(context);
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isMobileConnected = netInfo.isConnected();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isMobileConnected;
    }

    /**
     * Delegates with an empty business key.
     */
    public static int getNetworkClass(Context context) {
        return getNetworkClass("", context);
    }

    /**
     * Connectivity is checked first, so a missing or disconnected network gives NETWORK_NONE
     * without classification; the NetworkInfo is then fetched again through the cache, normally
     * returning the same object.
     */
    public static int getNetworkClass(String businessKey, Context context) {
        if (!isNetworkConnected(context)) {
            return NETWORK_NONE;
        }
        return classifyNetwork(businessKey, context, getCachedNetworkInfo(context));
    }
    
    /**
     * businessKey and context reach only the patch dispatch; the body classifies netInfo alone.
     * Example: TYPE_MOBILE with no default proxy host and subtype 13 gives NETWORK_4G. A mobile
     * network with a non-empty proxy host gives NETWORK_PROXY before the subtype is read. Types
     * other than Wi-Fi and mobile, or a null netInfo, end in NETWORK_UNKNOWN.
     */
    public static int classifyNetwork(String businessKey, Context context, NetworkInfo netInfo) {
        // Robust 热修复补丁分发
        Object[] args = {businessKey, context, netInfo};
        // When PatchProxy.isSupport accepts these arguments, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5c01771b788f624186a60f3ab17ec535",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5c01771b788f624186a60f3ab17ec535");
        }
        try {
            int type = netInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                String proxyHost = Proxy.getDefaultHost();
                if (!TextUtils.isEmpty(proxyHost)) {
                    return NETWORK_PROXY;
                }
                int networkType = netInfo.getSubtype();
                return classifyNetworkSubtype(networkType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return NETWORK_UNKNOWN;
    }
    
    /**
     * Named constants and raw numbers share one switch, so every case label must stay distinct for
     * it to compile. Any unlisted subtype, such as 0, gives NETWORK_UNKNOWN.
     */
    private static int classifyNetworkSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case 7: // NETWORK_TYPE_1xRTT
            case 11: // NETWORK_TYPE_IDEN
            case 16: // NETWORK_TYPE_GSM
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case 12: // NETWORK_TYPE_EVDO_B
            case 14: // NETWORK_TYPE_EHRPD
            case 15: // NETWORK_TYPE_HSPAP
            case 17: // NETWORK_TYPE_TD_SCDMA
                return NETWORK_3G;
            case 13: // NETWORK_TYPE_LTE
            case 18: // NETWORK_TYPE_IWLAN
            case 19: // NETWORK_TYPE_LTE_CA
                return NETWORK_4G;
            case 20: // NETWORK_TYPE_NR (5G)
                return NETWORK_5G;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    /**
     * 获取 IPV4 地址
     */
    public static String getIpv4Address() {
        // The result is the first non-loopback address whose text has no colon, or an empty
        // string.
        return getIpAddress(true);
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * match; only loopback is skipped, so a link-local address can be chosen. An address counts as
     * IPv4 when its text has no ':'. For IPv6 the scope after '%' is dropped and the text
     * upper-cased, so fe80::1%wlan0 becomes FE80::1. No match, or any failure, gives an empty
     * string.
     */
    private static String getIpAddress(boolean isIPv4) {
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nis) {
                List<InetAddress> ias = Collections.list(ni.getInetAddresses());
                for (InetAddress ia : ias) {
                    if (!ia.isLoopbackAddress()) {
                        String hostAddress = ia.getHostAddress();
                        boolean isIPv4Address = hostAddress.indexOf(':') < 0;
                        if (isIPv4) {
                            if (isIPv4Address) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4Address) {
                                int delim = hostAddress.indexOf('%');
                                return delim < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    // 返回第一个非回环地址：IPv4 原样返回，IPv6 去掉 % 之后的部分并转大写
    private static String getIpv6Address() {
        // Unlike getIpAddress, the first non-loopback address decides the result whatever its
        // family, so an IPv4 address listed earlier wins over any IPv6 one. Enumeration failures
        // are printed and give an empty string.
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nis) {
                List<InetAddress> ias = Collections.list(ni.getInetAddresses());
                for (InetAddress ia : ias) {
                    if (!ia.isLoopbackAddress()) {
                        String hostAddress = ia.getHostAddress();
                        boolean isIPv4Address = hostAddress.indexOf(':') < 0;
                        if (isIPv4Address) {
                            return hostAddress;
                        } else {
                            int delim = hostAddress.indexOf('%');
                            return delim < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @Deprecated
    private static String getLegacyAddress() {
        return "";
    }

    @Deprecated
    private static String getLegacyAddress(String address) {
        return "";
    }

}
