/*
 * Classifies the device's current connection and finds the hardware address of the Wi-Fi gateway.
 * getNetworkType inspects the active network through ConnectivityManager. For mobile links it maps
 * the radio type from the privacy telephony wrapper onto coarse 2G, 3G and 4G codes.
 * getNetworkState turns those codes into labels, and getApMac takes the gateway address from the
 * Wi-Fi DHCP info and scans the kernel ARP table for the row with that IP address.
 */
package com.dianping.base.push.pushservice.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dianping.base.push.pushservice.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class NetworkUtils {

    /**
     * Codes returned by getNetworkType. NONE also covers a null context, a missing service and any
     * exception.
     */
    public static final int NETWORK_TYPE_NONE = -2;

    public static final int NETWORK_TYPE_UNKNOWN = -1;

    public static final int NETWORK_TYPE_MOBILE = 0;

    public static final int NETWORK_TYPE_WIFI = 1;

    public static final int NETWORK_TYPE_2G = 2;

    public static final int NETWORK_TYPE_3G = 3;

    public static final int NETWORK_TYPE_4G = 4;
    public static final String TAG = "NetworkUtils";

    static {
        Paladin.record(4812221878786249160L);
    }

    /**
     * Resolves the type in this order: no usable network, then Wi-Fi, then mobile refined by radio
     * type, else unknown.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_TYPE_NONE;

        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return NETWORK_TYPE_NONE;
            }
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // A network that exists but is not available counts as no network.
            if (ni == null || !ni.isAvailable()) {
                return NETWORK_TYPE_NONE;
            }
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE_WIFI;
            }
            if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                MtTelephonyManager telephonyManager = Privacy.createTelephonyManager(context, "com.dianping.android.sdk:push");
                // Without the telephony wrapper the generation cannot be read, so the coarse
                // mobile code is returned.
                if (telephonyManager == null) {
                    return NETWORK_TYPE_MOBILE;
                }
                // For example, a radio type of LTE returns 4 and UMTS returns 3. An unlisted type
                // such as NR falls to the default mobile code 0.
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return NETWORK_TYPE_2G;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return NETWORK_TYPE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19:
                        return NETWORK_TYPE_4G;
                    default:
                        return NETWORK_TYPE_MOBILE;
                }
            }
            // A connection that is neither Wi-Fi nor mobile, such as Ethernet, is reported as
            // unknown rather than none.
            return NETWORK_TYPE_UNKNOWN;

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return NETWORK_TYPE_NONE;
        }
    }

    /**
     * Maps each code from getNetworkType to an upper-case label, for example 4 to 4G and -2 to
     * NONE.
     */
    public static String getNetworkState(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "023ee84a53698c51d71fb1a90bb4b31a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "023ee84a53698c51d71fb1a90bb4b31a");
        }
        switch (getNetworkType(context)) {
            case NETWORK_TYPE_MOBILE:
                return "MOBILE";
            case NETWORK_TYPE_NONE:
                return "NONE";
            case NETWORK_TYPE_WIFI:
                return "WIFI";
            case NETWORK_TYPE_UNKNOWN:
                return "UNKNOWN";
            case NETWORK_TYPE_4G:
                return "4G";
            case NETWORK_TYPE_3G:
                return "3G";
            case NETWORK_TYPE_2G:
                return "2G";

            default:
                return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo niList = cm.getActiveNetworkInfo();
                if (niList != null && niList.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the Wi-Fi gateway's hardware address as text from the ARP table. Returns null when
     * the context is null, Wi-Fi is off, DHCP info is missing, no row matches or anything throws.
     */
    public static String getApMac(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4801440757a095fdc34e6a471a2f9223", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4801440757a095fdc34e6a471a2f9223");
        }
        if (context == null) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        BufferedReader bufferedReader = null;
        try {
            if (wifiManager.isWifiEnabled()) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo == null) {
                    return null;
                }
                // DhcpInfo stores IPv4 addresses as ints with the first octet in the low byte. A
                // zero gateway falls back to the DHCP server address.
                int ip = dhcpInfo.gateway;
                if (ip == 0) {
                    ip = dhcpInfo.serverAddress;
                }
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/arp"), Charset.defaultCharset()));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Rows are split on runs of spaces. The first field is the IP address and the
                    // fourth the hardware address, so shorter rows are skipped.
                    String[] fields = line.split(" +");
                    if (fields.length >= 4) {
                        // Pack the dotted address into an int with the first octet lowest, as DhcpInfo does
                        int len = fields[0].length();
                        int nip = 0;
                        int byteid = 0;
                        int shift = 0;
                        for (int i = 0; i < len; i++) {
                            if (fields[0].charAt(i) == '.') {
                                nip = nip | (byteid << shift);
                                shift += 8;
                                byteid = 0;
                            } else {
                                // Subtracting 48, the code of the character 0, builds the decimal
                                // octet one digit at a time.
                                byteid = (byteid * 10) + (fields[0].charAt(i) - 48);
                            }
                        }
                        nip |= byteid << shift;
                        if (nip == ip) {
                            return fields[3];
                        }
                    }
                }
                // The whole table was read without a matching row.
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }
        return null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
