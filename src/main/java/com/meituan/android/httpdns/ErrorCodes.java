package com.meituan.android.httpdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * IP stack of the device, from the addresses of its active network interfaces.
 */
public final class ErrorCodes {

    public static final int IP_STACK_IPV4 = 0;
    public static final int IP_STACK_IPV6 = 1;
    public static final int IP_STACK_DUAL = 2;

    /**
     * IP_STACK_IPV4, IP_STACK_IPV6 or IP_STACK_DUAL. Only global addresses count (no loopback,
     * link-local or site-local IPv6); when nothing is found, or on error, IPv4 is assumed.
     */
    public static int getIpStackType() {
        boolean ipv4 = false;
        boolean ipv6 = false;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (address instanceof Inet4Address) {
                        ipv4 = true;
                    } else if (address instanceof Inet6Address && !address.isSiteLocalAddress()) {
                        ipv6 = true;
                    }
                }
            }
        } catch (Throwable throwable) {
            IpListUtils.logThrowable(throwable);
        }
        if (ipv4 && ipv6) {
            return IP_STACK_DUAL;
        }
        return ipv6 ? IP_STACK_IPV6 : IP_STACK_IPV4;
    }
}
