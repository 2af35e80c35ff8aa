/*
 * Reads connectivity state from Android system services. getActiveNetworkType maps the active
 * network to this class's TYPE_NONE, TYPE_MOBILE or TYPE_WIFI codes. hasWifiAndCellularTransport
 * reports whether WiFi and cellular networks are both present. getNetworkInfo builds a
 * MyNetworkInfo, holding a signal bar level with SSID and BSSID for WiFi, or a generation label
 * with a dBm reading for mobile. The mobile path combines getNetworkGeneration and
 * getMobileSignalStrength, depends on runtime permissions, and falls back to "Unknown" or -1.
 * Several TelephonyManager calls are made through Reflector by method name.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.Keep;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;

import java.io.Serializable;
import java.util.List;

public final class NetworkUtils {
    @SuppressLint("NewApi")
    public static Network getActiveNetwork2(Context context) {
        // Returns the system's current default network, or null when there is none; the lint
        // suppression concerns getActiveNetwork belonging to API level 23.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetwork();
    }

    public static final String TAG = "NetworkUtils";

    /**
     * android网络类型
     */
    public static final int TYPE_NONE = -1;
    /**
     * These are this class's own codes; the switch below maps ConnectivityManager types onto them
     * explicitly rather than passing the raw value through.
     */
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;

    static {
        Paladin.record(-2825106311484432006L);
    }

    public static int getActiveNetworkType(Context context) {
        int matchNetType = TYPE_NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network, or one reported as not available, yields TYPE_NONE.
        if (info != null && info.isAvailable()) {
            // Roaming is treated as no usable network, so a connected mobile network that is
            // roaming returns -1, not TYPE_MOBILE.
            if (info.isRoaming()) {
                matchNetType = TYPE_NONE;
            } else {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        matchNetType = TYPE_MOBILE;
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        matchNetType = TYPE_WIFI;
                        break;
                    // Any other transport, such as Ethernet or Bluetooth, also maps to TYPE_NONE.
                    default:
                        matchNetType = TYPE_NONE;
                        break;
                }
            }
        } else {
            matchNetType = TYPE_NONE;
        }
        return matchNetType;
    }

    @Keep
    public static class MyNetworkInfo implements Serializable {
        @SerializedName("type")
        public String type;

        @SerializedName("level")
        public int level;

        @SerializedName("ssid")
        public String ssid;

        @SerializedName("bssid")
        public String bssid;

        /**
         * Used for mobile results, where ssid and bssid stay null.
         */
        public MyNetworkInfo(String type, int level) {
            this.type = type;
            this.level = level;
        }

        public MyNetworkInfo(String type, int level, String ssid, String bssid) {
            this.type = type;
            this.level = level;
            this.ssid = ssid;
            this.bssid = bssid;
        }

        public boolean isWifi() {
            // Matches only the exact lowercase "wifi" that getNetworkInfo sets; mobile results
            // carry labels such as "4G" or "Unknown".
            return "wifi".equals(type);
        }

        @Override
        public String toString() {
            return "MyNetworkInfo{" +
                    "type='" + type + '\'' +
                    ", level=" + level +
                    ", ssid='" + ssid + '\'' +
                    ", bssid='" + bssid + '\'' +
                    '}';
        }
    }

    public static boolean hasWifiAndCellularTransport(Context context) {
        // getAllNetworks and getNetworkCapabilities are used below, and this method returns false
        // on any version before API 23.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network[] networks = cm.getAllNetworks();
        boolean hasWifi = false;
        boolean hasCellular = false;
        // Networks with null capabilities are skipped, and the loop stops as soon as both
        // transports have been seen, whether on one network or on two.
        for (Network network : networks) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    hasWifi = true;
                }
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    hasCellular = true;
                }
            }
            if (hasWifi && hasCellular) {
                break;
            }
        }
        return hasWifi && hasCellular;
    }

    private static MyNetworkInfo getNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // No active network gives null, just like an unmatched type or an exception below.
            if (networkInfo == null) {
                return null;
            }

            // Check if connected to Wifi
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiInfo wifiInfo = new WifiManagerProvider(context).getConnectionInfo();
                if (wifiInfo == null) {
                    return null;
                }
                int rssi = wifiInfo.getRssi();
                // Buckets the RSSI into 5 levels, 0 to 4; for example, -50 dBm gives 4 and -100
                // dBm or lower gives 0.
                int level = WifiManager.calculateSignalLevel(rssi, 5);
                // getSSID wraps UTF-8 network names in double quotes; the raw value is passed
                // through QrParser.unquote before it is stored.
                String ssid = QrParser.unquote(wifiInfo.getSSID());
                String bssid = wifiInfo.getBSSID();
                LogUtils2.info(TAG, "Connected to Wifi Network, Type: Wifi " + "" + ", Signal Strength: " + level);
                return new MyNetworkInfo("wifi", level, ssid, bssid);
            }

            // Check if connected to Mobile Network
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                // Without READ_PHONE_STATE the network type is not queried, and the result is the
                // label "Unknown" with level -1.
                if (!PinPermissionUtils.isPermissionGranted(context, android.Manifest.permission.READ_PHONE_STATE)) {
                    return new MyNetworkInfo("Unknown", -1);
                }
                // The reflective call returns an int; any failure in it is caught by the Throwable
                // handler, and the method then returns null.
                int networkType = Reflector.on(telephonyManager).method("getNetworkType").call();
                String networkGeneration = getNetworkGeneration(networkType);

                // Get signal strength
                int signalStrength = getMobileSignalStrength(context);

                LogUtils2.info(TAG,
                        "Connected to Mobile Network, Type: " + networkGeneration + ", Signal Strength: "
                                + signalStrength);
                return new MyNetworkInfo(networkGeneration, signalStrength);
            }

        } catch (Throwable e) {
            // Catching Throwable turns every failure into a null result; network types other than
            // WiFi or mobile also end with null.
            LogUtils2.error(TAG, "Error getting network info: " + e.getMessage());
        }
        return null;
    }

    private static int getMobileSignalStrength(Context context) {
        try {
            // Both location and phone-state permissions are required before cell info is read;
            // missing either one returns -1 at once.
            if (!PinPermissionUtils.isPermissionGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || !PinPermissionUtils.isPermissionGranted(context, android.Manifest.permission.READ_PHONE_STATE)) {
                LogUtils2.debug(TAG, "Required permissions not granted");
                return -1;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                LogUtils2.error(TAG, "TelephonyManager is null");
                return -1;
            }
            // getAllCellInfo is called by name through Reflector, and its result is used as a List
            // of CellInfo.
            List<CellInfo> cellInfoList = Reflector.on(telephonyManager)
                    .method("getAllCellInfo")
                    .call();
            if (cellInfoList == null || cellInfoList.isEmpty()) {
                LogUtils2.debug(TAG, "No cell info available");
                return -1;
            }
            // The first registered cell that gives a signal strength wins; null entries and
            // unregistered neighbouring cells are skipped.
            for (CellInfo cellInfo : cellInfoList) {
                if (cellInfo == null) {
                    continue;
                }
                if (cellInfo.isRegistered()) {
                    CellSignalStrength cellSignalStrength = null;
                    // CellInfo.getCellSignalStrength exists only from API 30. On older devices
                    // cellSignalStrength stays null, no cell qualifies, and the method falls
                    // through to -1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        cellSignalStrength = cellInfo.getCellSignalStrength();
                    }
                    if (cellSignalStrength != null) {
                        // Real readings are negative dBm values, for example -95 for a weak LTE
                        // signal.
                        int signalStrength = cellSignalStrength.getDbm();
                        LogUtils2.info(TAG, "Cellular Signal Strength: " + signalStrength + " dBm");
                        return signalStrength;
                    }
                }
            }
        }
        catch (Exception e) {
            LogUtils2.error(TAG, "Error getting mobile signal strength: " + e.getMessage());
        }
        return -1; // Default value if not available
    }

    private static String getNetworkGeneration(int networkType) {
        // Maps a TelephonyManager network type to a generation label, for example NETWORK_TYPE_LTE
        // to "4G" and NETWORK_TYPE_HSPA to "3G"; unlisted types, including NETWORK_TYPE_UNKNOWN,
        // give "Unknown".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "Unknown";
        }
    }

}
