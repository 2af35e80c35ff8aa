/*
 * Answers two calls with the device's IPv4 address and reports each outcome through the
 * MsiCallback. getLocalIPAddress and the non-mobile branch of getIPAddress both rely on
 * findWlan0Address, which scans the live interfaces for an up interface named wlan0.
 * getLocalIPAddress also turns that address's prefix length into a dotted netmask with toNetmask.
 * Failures while reading interfaces are logged and sent to callback.error with a per-call standard
 * error code.
 */
package com.meituan.msi.api.network;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.EnvUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class GetIPAddressAPI implements IMsiApi {

    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_NETMASK = "255.255.255.255";
    public static final int LOCAL_IP_ERROR_CODE = 20001;
    public static final int IP_ERROR_CODE = 20002;

    static {
        Paladin.record(-4376116784487360964L);
    }

    @MsiApiMethod(name = "getLocalIPAddress", response = GetLocalIPAddressResponse.class)
    public void getLocalIPAddress(MsiCallback callback) {
        GetLocalIPAddressResponse response = new GetLocalIPAddressResponse();
        try {
            InterfaceAddress wlan = findWlan0Address();
            if (null != wlan) {
                response.localip = wlan.getAddress().getHostAddress();
                response.netmask = toNetmask(wlan.getNetworkPrefixLength());
            }
            callback.success(response);
        } catch (Exception e) {
            MsiLogger.log("getLocalIPAddress error: " + MsiLogger.getStackTraceString(e));
            callback.error(500, e.getMessage(), ApiError.msiStandardError(LOCAL_IP_ERROR_CODE));
        }
    }

    @Nullable
    private InterfaceAddress findWlan0Address() throws SocketException {
        Enumeration<NetworkInterface> ifs = NetworkInterface.getNetworkInterfaces();
        if (null != ifs) {
            InterfaceAddress wlan0 = null;
            while (ifs.hasMoreElements()) {
                NetworkInterface currentIf = ifs.nextElement();
                if (null != currentIf && currentIf.isUp() && "wlan0".equals(currentIf.getName())) {
                    List<InterfaceAddress> addrs = currentIf.getInterfaceAddresses();
                    for (InterfaceAddress currentIfAddr : addrs) {
                        InetAddress address = currentIfAddr.getAddress();
                        if (address instanceof Inet4Address) {
                            wlan0 = currentIfAddr;
                        } else {
                            MsiLogger.log("getWifiAddress not v4: " +
                                    address.getHostAddress());
                        }
                    }
                    // Stops at the first matching interface, so a later wlan0 entry is never
                    // examined.
                    break;
                }
            }
            return wlan0;
        }
        return null;
    }

    @MsiApiMethod(name = "getIPAddress", response = GetIPAddressResponse.class)
    public void getIPAddress(MsiCallback callback) {
        Activity activity = callback.apiContext.getActivity();
        if (activity == null) {
            callback.error(500, "context is null", ApiError.msiInnerError(58999));
            return;
        }
        // Stays empty when the device reports no connection, so the caller then gets success with
        // an empty ip rather than an error.
        String ip = "";

        if (EnvUtils.isNetworkConnected(activity)) {
            if (EnvUtils.isMobileNetwork(activity)) {
                ip = EnvUtils.getMobileIPAddress(true);
            } else {
                try {
                    InterfaceAddress wlan = findWlan0Address();
                    if (null != wlan) {
                        ip = wlan.getAddress().getHostAddress();
                    }
                } catch (Exception e) {
                    MsiLogger.log("getIPAddress error: " + MsiLogger.getStackTraceString(e));
                    callback.error(500, e.getMessage(), ApiError.msiStandardError(IP_ERROR_CODE));
                    // Returning here keeps success from also being called after the error.
                    return;
                }
            }
        }

        GetIPAddressResponse response = new GetIPAddressResponse();
        response.ip = ip;
        callback.success(response);
    }

    @VisibleForTesting
    private String toNetmask(int prefixLength) {
        final int identity = 0xFFFFFFFF;
        int netmask;
        // A prefix outside 0..32 is logged and yields 255.255.255.255.
        if (prefixLength < 0 || prefixLength > 32) {
            MsiLogger.log("getLocalIPAddress invalid prefix length: " + prefixLength);
            netmask = identity;
        } else {
            // Prefix 0 is handled apart because Java masks an int shift distance to its low five
            // bits, so shifting by 32 would leave all ones; for example, prefix 24 gives
            // 0xFFFFFFFF << 8 = 0xFFFFFF00.
            netmask = 0 == prefixLength ? 0 : identity << (32 - prefixLength);
        }
        // Each octet is masked with 0xff after the shift, which drops the sign bits that the
        // arithmetic >> copies in, so 0xFFFFFF00 prints as 255.255.255.0.
        return ((netmask >> 24) & 0xff) + "." + ((netmask >> 16) & 0xff) + "."
                + ((netmask >> 8) & 0xff) + "." + (netmask & 0xff);
    }
}
