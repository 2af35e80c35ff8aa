package com.dianping.nvnetwork.httpdns;

import java.util.List;

/**
 * The addresses HttpDNS gives for one host.
 */
public class DNSModel {

    private String host;
    private List<String> ip;

    public void setHost(String host) {
        this.host = host;
    }

    public void setIp(List<String> ip) {
        this.ip = ip;
    }

    /**
     * Usable when it names a host and every address is an IP literal.
     */
    public boolean isValid() {
        if (host == null || host.isEmpty() || ip == null || ip.isEmpty()) {
            return false;
        }
        for (String address : ip) {
            if (!isIpLiteral(address)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isIpLiteral(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        if (address.indexOf(':') >= 0) {
            return address.matches("[0-9a-fA-F:.]+");
        }
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
