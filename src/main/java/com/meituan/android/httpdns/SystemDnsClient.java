package com.meituan.android.httpdns;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks a host up through the system resolver and returns the answer as a DnsRecord. The system
 * resolver gives no TTL, so records live DEFAULT_TTL_SECONDS.
 */
public final class SystemDnsClient {

    public static final int DEFAULT_TTL_SECONDS = 600;

    /**
     * Returns null when the host does not resolve, with the reason written to event. This blocks
     * on the network, so it must not run on the main thread.
     */
    public DnsRecord query(String host, DnsEvent event) {
        InetAddress[] addresses;
        try {
            addresses = InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            DnsEvent.setErrorType(event, "systemError");
            DnsEvent.setErrorMessage(event, e.getMessage());
            return null;
        }
        List<String> ipv4 = new ArrayList<>();
        List<String> ipv6 = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (address instanceof Inet6Address) {
                ipv6.add(address.getHostAddress());
            } else {
                ipv4.add(address.getHostAddress());
            }
        }
        DnsRecord record = new DnsRecord();
        record.setState("success");
        record.setDomain(host);
        record.setIpv4(ipv4);
        record.setIpv6(ipv6);
        record.setTtl(DEFAULT_TTL_SECONDS);
        record.setExpireTime(System.currentTimeMillis() + 1000 * (long) DEFAULT_TTL_SECONDS);
        return record;
    }
}
