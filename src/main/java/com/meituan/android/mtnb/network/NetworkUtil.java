/*
 * Classifies the device's current connection into the integer codes declared at the top and maps
 * those codes to short lowercase names. getNetworkType asks ConnectivityManager for the active
 * network and, for mobile links, TelephonyManager for the radio type; getNetworkTypeName switches
 * on that result. Both methods are static and keep no state.
 */
package com.meituan.android.mtnb.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetworkUtil {
    /**
     * These are the codes getNetworkType returns and getNetworkTypeName matches, though both
     * methods write them as literals.
     */
    public static final int NETWORK_2G = 3;
    public static final int NETWORK_3G = 4;
    public static final int NETWORK_4G = 5;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_UNKNOWN = -1;
    public static final int NETWORK_WIFI = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("27b1ae1dd23447bb8c8e674287f76d8e");
    }

    public static final int getNetworkType(Context context) {
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5bc90381b2d64887fef2d8f5b82dc93e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5bc90381b2d64887fef2d8f5b82dc93e")).intValue();
        } else if (context == null) {
            return 0;
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A missing or unavailable active network, or one whose type name is neither "wifi"
            // nor "mobile" (compared ignoring case), falls through to 0.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if ("wifi".equalsIgnoreCase(activeNetworkInfo.getTypeName())) {
                    return 1;
                }
                if ("mobile".equalsIgnoreCase(activeNetworkInfo.getTypeName())) {
                    int networkType = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
                    // Radio codes 4, 7 and 11, and through the switch 1 and 2, end at return 3
                    // (NETWORK_2G); 13 gives 5 (NETWORK_4G); 0 gives -1 (NETWORK_UNKNOWN); any
                    // other code, e.g. 8, gives 4 (NETWORK_3G).
                    if (!(networkType == 4 || networkType == 7 || networkType == 11)) {
                        if (networkType == 13) {
                            return 5;
                        }
                        switch (networkType) {
                            case 0:
                                return -1;
                            case 1:
                            case 2:
                                // break leaves the switch and falls to return 3 below.
                                break;
                            default:
                                return 4;
                        }
                    }
                    return 3;
                }
            }
            return 0;
        }
    }

    public static final String getNetworkTypeName(Context context) {
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a5867ca91185970522e8104fac1f43cd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a5867ca91185970522e8104fac1f43cd");
        }
        // Any code outside -1..5 is reported as "none", the same as 0.
        switch (getNetworkType(context)) {
            case -1:
                return "unknown";
            case 0:
                return "none";
            case 1:
                return "wifi";
            case 2:
                return "mobile";
            case 3:
                return "2g";
            case 4:
                return "3g";
            case 5:
                return "4g";
            default:
                return "none";
        }
    }
}
