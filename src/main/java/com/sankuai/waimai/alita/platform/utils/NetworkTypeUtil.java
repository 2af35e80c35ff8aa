/*
 * Classifies the device's current connection as one of the NetworkType strings. getNetworkType2 is
 * the only public entry point. It reads the active NetworkInfo through getActiveNetworkInfo2 and
 * returns Unavailable or WiFi directly. For a mobile link it asks getMobileNetworkType to map the
 * TelephonyManager type code to a generation, and falls back to the NetworkInfo subtype name when
 * that mapping yields invalid. Each of the three methods first checks PatchProxy with the shared
 * static changeQuickRedirect; when a patch applies, it returns the patch's result instead of
 * running its body. No state is kept between calls, and every call queries the system services
 * again.
 */
package com.sankuai.waimai.alita.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.telephony.TelephonyManager;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络环境检测工具类
 */
public final class NetworkTypeUtil {

    /**
     * Read by all three methods, each of which passes it to PatchProxy.isSupport with its own
     * fixed key before running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are matched case-insensitively against NetworkInfo.getTypeName(). They are input
     * labels, separate from the output value NetworkType.WIFI, which is "WiFi".
     */
    public static final String WIFI = "wifi";
    public static final String MOBILE = "mobile";

    static {
        // Runs once, when the class is first loaded, before any method here can run.
        b.a("10fbd97bdfa38f29469df38d1963a186");
    }

    /**
     * The result is chosen in tiers. No active network, or one that is not connected, gives
     * Unavailable. A type name of wifi gives WiFi. A type name of mobile goes to
     * getMobileNetworkType. Any other type name keeps the initial invalid. For example, a
     * connected mobile link reporting NETWORK_TYPE_LTE returns 4G, while the same link reporting
     * NETWORK_TYPE_UNKNOWN with subtype name WCDMA returns 3G.
     */
    @NetworkType
    public static String getNetworkType2(final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "17e511efff4f3faa9a86e17f934ccf72", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "17e511efff4f3faa9a86e17f934ccf72");
        }
        @NetworkType String networkType = NetworkType.INVALID;
        final NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // A null NetworkInfo stands for both no active network and an exception swallowed in
        // getActiveNetworkInfo2, so both cases read as Unavailable.
        if (networkInfo == null || !networkInfo.isConnected()) {
            networkType = NetworkType.UNAVAILABLE;
        } else {
            final String type = networkInfo.getTypeName();
            if (type.equalsIgnoreCase(WIFI)) {
                networkType = NetworkType.WIFI;
            } else if (type.equalsIgnoreCase(MOBILE)) {
                networkType = getMobileNetworkType(context);
                // Only an invalid mapping triggers this fallback. The subtype names TD-SCDMA,
                // WCDMA and CDMA2000, in any case, become 3G. Any other subtype name is returned
                // verbatim, so the result can lie outside the NetworkType set; a subtype name of
                // LTE comes back as LTE.
                if (NetworkType.INVALID.equals(networkType)) {
                    // fall back to the subtype name reported by the network info
                    networkType = networkInfo.getSubtypeName();
                    if ("TD-SCDMA".equalsIgnoreCase(networkType) || "WCDMA".equalsIgnoreCase(networkType) || "CDMA2000".equalsIgnoreCase(networkType)) {
                        networkType = NetworkType.NETWORK_3G;
                    }
                }
            }
        }
        return networkType;
    }

    /**
     * Maps TelephonyManager.getNetworkType() codes to a generation string. NETWORK_TYPE_UNKNOWN,
     * any unlisted code and a missing TelephonyManager all yield invalid, which the caller treats
     * as the signal to fall back. IWLAN is grouped with LTE as 4G, and the raw codes 19 and 20
     * from NetworkTypeConstants map to 4G and 5G.
     */
    @NetworkType
    private static String getMobileNetworkType(final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2cb50679b5ab9c1a8d1c4bcf2729138a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "2cb50679b5ab9c1a8d1c4bcf2729138a");
        }
        // getSystemService can return null; the instanceof test is also false for null, so that
        // case reaches the final invalid.
        final Object o = context.getSystemService(Context.TELEPHONY_SERVICE);
        if (o instanceof TelephonyManager) {
            switch (((TelephonyManager) o).getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return NetworkType.INVALID;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return NetworkType.NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return NetworkType.NETWORK_2G;
                case NetworkTypeConstants.NR:
                    return NetworkType.NETWORK_5G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case NetworkTypeConstants.LTE_CA:
                    return NetworkType.NETWORK_4G;
                default:
                    return NetworkType.INVALID;
            }
        } else {
            return NetworkType.INVALID;
        }
    }

    /**
     * Raw int codes used by the switch in getMobileNetworkType. They must stay compile-time
     * constants to work as case labels, and neither may equal a code already listed there, or the
     * switch will not compile.
     */
    public interface NetworkTypeConstants {
        /**
         * NETWORK_TYPE_LTE_CA
         */
        int LTE_CA = 19;

        /**
         * NETWORK_TYPE_NR
         */
        int NR = 20;
    }

    /**
     * Returns the ConnectivityManager's active NetworkInfo. It returns null when the service is
     * missing or of another type, when there is no active network, or when the lookup throws; the
     * exception is caught, so callers never see it.
     */
    @Nullable
    private static NetworkInfo getActiveNetworkInfo2(final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        NetworkInfo networkInfo = null;
        if (PatchProxy.isSupport(args, null, redirect, true, "ae53faffb898aa9dde031c2b17c69369", 4611686018427387904L)) {
            return (NetworkInfo) PatchProxy.accessDispatch(args, null, redirect, true, "ae53faffb898aa9dde031c2b17c69369");
        }
        try {
            final Object o = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (o instanceof ConnectivityManager) {
                networkInfo = ((ConnectivityManager) o).getActiveNetworkInfo();
            }
        } catch (final Exception ignore) {
            // the network info stays null
        }
        return networkInfo;
    }

    /**
     * With SOURCE retention the StringDef is only a lint check, and at runtime these are plain
     * strings. Compare them with equals, and note that INVALID is lower-case while the others are
     * not.
     */
    @StringDef({
            NetworkType.UNAVAILABLE,
            NetworkType.INVALID,
            NetworkType.WIFI,
            NetworkType.NETWORK_2G,
            NetworkType.NETWORK_3G,
            NetworkType.NETWORK_4G,
            NetworkType.NETWORK_5G,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
        /**
         * Unavailable
         */
        String UNAVAILABLE = "Unavailable";

        /**
         * Invalid
         */
        String INVALID = "invalid";

        /**
         * Wi-Fi
         */
        String WIFI = "WiFi";

        /**
         * 2G
         */
        String NETWORK_2G = "2G";

        /**
         * 3G
         */
        String NETWORK_3G = "3G";

        /**
         * 4G
         */
        String NETWORK_4G = "4G";

        /**
         * 5G
         */
        String NETWORK_5G = "5G";
    }
}
