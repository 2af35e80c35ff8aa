/*
 * Wraps SignalUtils and NetworkUtils2 using the app context from DeviceInfo2. It reports signal
 * strength as an integer percentage and maps the network class to a Chinese label through
 * NETWORK_TYPE_NAMES, where a class outside -2..4 gives null because SparseArray.get returns null
 * for absent keys.
 */
package com.meituan.android.pin;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.common.utils.SignalUtils;

/**
 * Network State Utilities
 */
public final class NetworkStateUtil {

    public static int getSignalPercent() {
        ChangeQuickRedirect changeQuickRedirect = NetworkStateUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c108fa7eab52dee140029214c9dbb048", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c108fa7eab52dee140029214c9dbb048")).intValue();
        }
        // The float level is scaled by 100 and truncated, e.g. 0.756 gives 75.6 and then 75.
        return (int) (SignalUtils.getSignalLevel(DeviceInfo2.getAppContext()) * 100.0f);
    }

    public static String getNetworkTypeName() {
        int networkClass = NetworkUtils2.getNetworkClass("", DeviceInfo2.getAppContext());
        return NETWORK_TYPE_NAMES.get(networkClass);
    }

    private static boolean isNoNetwork() {
        ChangeQuickRedirect changeQuickRedirect = NetworkStateUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb877969ded33396bfb53141fefdcd0e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb877969ded33396bfb53141fefdcd0e")).booleanValue();
        }
        // -1 is the class the table labels "no network".
        return NetworkUtils2.getNetworkClass("", DeviceInfo2.getAppContext()) == -1;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys -2 through 4 map to labels for unknown state, no network, WIFI, wap, 2G, 3G and 4G.
     */
    public static final SparseArray<String> NETWORK_TYPE_NAMES;

    static {
        Paladin.record(3085094445646408446L);
        // Filled once during class initialisation; the array is public and mutable, so any later
        // put changes what getNetworkTypeName returns.
        NETWORK_TYPE_NAMES = new SparseArray();
        NETWORK_TYPE_NAMES.put(-2, "未知网络状态");
        NETWORK_TYPE_NAMES.put(-1, "没有网络");
        NETWORK_TYPE_NAMES.put(0, "WIFI网络");
        NETWORK_TYPE_NAMES.put(1, "wap");
        NETWORK_TYPE_NAMES.put(2, "2G网络");
        NETWORK_TYPE_NAMES.put(3, "3G网络");
        NETWORK_TYPE_NAMES.put(4, "4G网络");
    }
}
