/*
 * Answers questions about the device's current network: whether it is connected, what kind of
 * network it is (as a label string or as an integer code from NetworkType), its local IPv4 address
 * and its Wi‑Fi MAC address. Each query asks ConnectivityManager for the active NetworkInfo
 * afresh, so results reflect the moment of the call. Several methods wrap their system calls in
 * try/catch and log through AppLogger, returning false, "" or a fallback label instead of
 * throwing. MAC lookup picks its source by SDK level. The mobile IP path and the newest MAC path
 * both depend on getLocalInetAddress.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.HardwareAddressHook;
import com.sankuai.wme.common.AppEnv;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import meituan.permission.PermissionChecker2;

public class NetworkUtil2 {
    public static final String TAG = "NetworkUtil";
    /**
     * Assigned only by getLocalIpAddress, which then reads it. The local variable of the same name
     * in getNetworkTypeCode shadows it.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Compared case-insensitively with NetworkInfo.getTypeName() to recognise cellular
     * connections.
     */
    public static final String MOBILE = "mobile";

    static {
        Paladin.record(960319236680965921L);
    }

    /**
     * The active network is not null-checked. With no network, getActiveNetworkInfo returns null,
     * the chained call throws, and the catch turns that into false after logging.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            return false;
        }
    }

    /**
     * Returns "network_invalid" when there is no active network or it is not connected, and
     * "network_wifi" for Wi‑Fi. For mobile it returns "network_wap" if a default proxy host is
     * set, otherwise "network_3g" or "network_2g" from is3GNetwork. Any other type name keeps
     * "network_unknown", and an exception keeps whatever label was set before it.
     */
    public static String getNetworkTypeName(Context context) {
        String networkTypeName = "network_unknown";
        try {
            Context appContext = context.getApplicationContext();
            ConnectivityManager cm =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mActiveNetworkInfo = cm.getActiveNetworkInfo();
            if (mActiveNetworkInfo == null || !mActiveNetworkInfo.isConnected()) {
                networkTypeName = "network_invalid";
            } else {
                String networkIdentifier = mActiveNetworkInfo.getTypeName();
                if (networkIdentifier.equalsIgnoreCase("WIFI")) {
                    networkTypeName = "network_wifi";
                } else if (networkIdentifier.equalsIgnoreCase(MOBILE)) {
                    // A non-empty default proxy host wins over the subtype check, so a proxied LTE
                    // connection is reported as "network_wap".
                    String proxyString = Proxy.getDefaultHost();
                    if (!TextUtils.isEmpty(proxyString)) {
                        networkTypeName = "network_wap";
                    } else {
                        // is3GNetwork queries the active network again. An LTE subtype yields
                        // "network_3g" here, and any subtype outside its list yields "network_2g".
                        networkTypeName = is3GNetwork(appContext) ? "network_3g" : "network_2g";
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return networkTypeName;
    }

    private static boolean isWifi() {
        return getNetworkTypeCode(AppEnv.getAppContext()) == NetworkType.WIFI;
    }

    /**
     * Returns -1 (the value of UNAVAILABLE) when there is no manager. It returns OTHER when the
     * network is disconnected, when the lookup threw, or when the type name is neither Wi‑Fi nor
     * mobile. Otherwise it returns WIFI or a subtype-based mobile code.
     */
    public static int getNetworkTypeCode(Context context) {
        int netType = NetworkType.OTHER;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            AppLogger.logInfo("networktype unknown because of connectivityManager null");
            return -1;
        }
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        if (networkInfo == null || !networkInfo.isConnected()) {
            return netType;
        }

        // The case-insensitive check below gives the same WIFI result, so only non-Wi‑Fi type
        // names reach the mobile switch.
        if (networkInfo.getTypeName().toLowerCase().equals("wifi")) {
            netType = NetworkType.WIFI;
        } else {
            String identifier = networkInfo.getTypeName();

            if (identifier.equalsIgnoreCase("WIFI")) {
                netType = NetworkType.WIFI;
            } else if (identifier.equalsIgnoreCase(MOBILE)) {
                // For example, EDGE gives TWO_G, LTE and HSPAP give THREE_G, and every subtype not
                // listed falls to FOUR_G.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = NetworkType.TWO_G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = NetworkType.THREE_G;
                        break;
                    default:
                        netType = NetworkType.FOUR_G;
                }
            }
        }
        return netType;

    }

    /**
     * Returns dotted IPv4 text. For mobile it uses the first non-loopback IPv4 of any interface,
     * and for Wi‑Fi it uses the address in WifiInfo. Other network types, no connection, or no
     * address found all give "".
     */
    public static String getLocalIpAddress() {
        connectivityManager = (ConnectivityManager) AppEnv.getApplication().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                InetAddress inetAddress = getLocalInetAddress();
                if (inetAddress != null) {
                    return inetAddress.getHostAddress();
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiInfo wifiInfo;
                // The permission check only chooses the branch. Both branches read connection info
                // from a WifiManager created through Privacy.createWifiManager with the "wm" key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PermissionChecker2.checkPermission(AppEnv.getAppContext(), "Locate.once", "wm")){
                    wifiInfo = Privacy.createWifiManager(AppEnv.getApplication().getApplicationContext(), "wm").getConnectionInfo();
                }else {
                    wifiInfo = Privacy.createWifiManager(AppEnv.getApplication().getApplicationContext(), "wm").getConnectionInfo();
                }

                if (wifiInfo == null) {
                    return "";
                }
                // The int carries the first octet in its low byte, which is the order
                // intToIpAddress reads.
                int ipAddress = wifiInfo.getIpAddress();
                return intToIpAddress(ipAddress);
            }
        }
        return "";
    }

    private static String intToIpAddress(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * 获取wifi的mac地址
     */
    public static String getWifiMacAddress() {
        // Below API 23 it asks WifiManager; on API 23 it reads the sysfs file; from API 24 on it
        // uses the interface that holds the first local IPv4 address.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMacFromManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getWifiMacFromFile();
        } else {
            return getMacFromInterface();
        }
    }

    private static String getWifiMacFromManager() {

        WifiManager wfm = (WifiManager) AppEnv.getApplication().getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        if (wfm == null) {
            return "";
        }
        // A null WifiManager has already returned "". The MAC text comes from HardwareAddressHook
        // given the current connection info.
        String macString = HardwareAddressHook.getMacString(wfm.getConnectionInfo());
        return macString;
    }

    private static String getWifiMacFromFile() {
        try {
            String macAddr = readWlanAddressFile(); //XX:XX:XX:XX:XX:XX
            // Keeps the first 17 characters, exactly six hex pairs with five colons, which drops
            // any trailing line break. An IOException is logged and gives "".
            macAddr = macAddr.toUpperCase().substring(0, 17);
            AppLogger.logVerbose("wifi mac before N:" + macAddr);
            return macAddr;
        } catch (IOException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return "";
    }

    private static String getMacFromInterface() {
        String macSerial = "";
        try {
            // With no local IPv4, null reaches getByInetAddress, which throws. That, like a null
            // byte array, ends in the catch and returns "".
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] bytes = HardwareAddressHook.getMacBytes(networkInterface);
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                if (i != 0) {
                    strBuilder.append(':');
                }
                String str = Integer.toHexString(bytes[i] & 0xFF);
                // 0 + str is string concatenation that pads one-digit bytes. For example, {0x0A,
                // 0xFF} becomes "0a:ff" and then "0A:FF" after upper-casing.
                strBuilder.append(str.length() == 1 ? 0 + str : str);
            }
            macSerial = strBuilder.toString().toUpperCase();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return macSerial;
    }

    private static String readWlanAddressFile() throws IOException {

        StringBuilder res = new StringBuilder(1000);
        BufferedReader br = new BufferedReader(new FileReader("/sys/class/net/wlan0/address")); // XX:XX:XX:XX:XX:XX
        char[] buf = new char[1024];
        int length;

        // Reads the whole file in chunks of up to 1024 characters until end of stream.
        while ((length = br.read(buf)) != -1) {
            res.append(String.valueOf(buf, 0, length));
        }

        br.close();
        return res.toString();
    }

    /**
     * Get the first non-loopback ipv4 address of any interface
     *
     * @return address or null
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress inetAddress = null;
        try {

            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {

                    // A colon in the text form marks IPv6, so only IPv4 addresses are kept. The
                    // break exits only the inner loop, and the null check after it stops the outer
                    // loop, so the first match in enumeration order wins.
                    if (!address.isLoopbackAddress() && !address.getHostAddress().contains(":")) {//过滤掉ipv6的地址
                        inetAddress = address;
                        break;
                    } else {
                        continue;
                    }
                }
                if (inetAddress != null) {
                    break;
                }
            }

        } catch (SocketException ex) {
            AppLogger.logExceptionTagged(TAG, ex);
        }
        return inetAddress;
    }

    /**
     * Returns true for a Wi‑Fi type name and for the listed mobile subtypes, LTE included. GPRS,
     * EDGE, unlisted subtypes, other types, no connection, a null manager or an exception all give
     * false.
     */
    private static boolean is3GNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getTypeName().toLowerCase().equals("wifi")) {
                    return true;
                }
                String identifier = networkInfo.getTypeName();
                if (identifier.equalsIgnoreCase("WIFI")) {
                    return true;
                } else if (identifier.equalsIgnoreCase(MOBILE)) {
                    int subType = networkInfo.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            return false;

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return true;

                        default:
                            return false;
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return false;
    }

    /**
     * Integer codes used by getNetworkTypeCode. The values are not ordered by speed (FOUR_G is 2,
     * THREE_G is 4), so compare against the constants rather than by size.
     */
    public interface NetworkType {
        int UNAVAILABLE = -1;
        int OTHER = 0;
        int WIFI = 1;
        int FOUR_G = 2;
        int TWO_G = 3;
        int THREE_G = 4;
        int UNKNOWN = 5;
    }

    // ---- 调用方使用的其他名字 ----

    public static boolean isConnected(Context context) {
        // These aliases delegate unchanged and keep the exception and default behaviour of their
        // targets.
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static int getNetworkType(Context context) {
        return getNetworkTypeCode(context);
    }
}
