package com.meituan.msi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.meituan.msi.MsiEnvironment;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state as the network APIs report it, and the server environment MSI talks
 * to.
 */
public final class EnvUtils {

    /** No context to ask, or the system would not tell. */
    public static final int NETWORK_UNAVAILABLE = -2;
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_ETHERNET = 6;

    private EnvUtils() {
    }

    /** "test" in debug mode, where the test servers are used; "prod" otherwise. */
    public static String getEnv() {
        return MsiEnvironment.isDebugEnabled() ? "test" : "prod";
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The kind of the active network (one of the NETWORK_ codes) and, when asked, its name: the
     * Wi-Fi or access point name the system gives. sceneToken is the caller's privacy token.
     */
    public static Pair<Integer, String> getNetworkStatus(Context context, String sceneToken, boolean withName) {
        if (context == null) {
            return new Pair<>(NETWORK_UNAVAILABLE, null);
        }
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return new Pair<>(NETWORK_NONE, null);
        }
        int type;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                type = NETWORK_WIFI;
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                type = NETWORK_ETHERNET;
                break;
            case ConnectivityManager.TYPE_MOBILE:
                type = mobileGeneration(info.getSubtype());
                break;
            default:
                type = NETWORK_UNKNOWN;
                break;
        }
        return new Pair<>(type, withName ? info.getExtraInfo() : null);
    }

    private static int mobileGeneration(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case NETWORK_UNAVAILABLE:
            case NETWORK_NONE:
                return "none";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_5G:
                return "5g";
            case NETWORK_ETHERNET:
                return "ethernet";
            default:
                return "unknown";
        }
    }

    /** 1 when a VPN carries the traffic, 0 when not, -1 when it cannot be told. */
    public static int getVpnStatus(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return 1;
            }
        }
        return 0;
    }

    /** The address of the mobile data interface (any interface but loopback and wlan0); "" when none. */
    public static String getMobileIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isLoopback() || !networkInterface.isUp() || "wlan0".equals(networkInterface.getName())) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
