package com.dianping.nvtunnelkit.utils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class Utils {

    /**
     * The IP of a socket address as text (the host name if it was never resolved), or null when
     * it is no InetSocketAddress.
     */
    public static String getAddressIp(SocketAddress address) {
        if (!(address instanceof InetSocketAddress)) {
            return null;
        }
        InetSocketAddress inetSocketAddress = (InetSocketAddress) address;
        InetAddress inetAddress = inetSocketAddress.getAddress();
        return inetAddress != null ? inetAddress.getHostAddress() : inetSocketAddress.getHostName();
    }
}
