package com.sankuai.xm.base.util;

import java.net.InetAddress;

/**
 * Resolves all addresses of a host name when run (on a worker thread, see Utils.getAllByHostName);
 * get() returns what was resolved so far, or null.
 */
public class DNSResolver implements Runnable {

    private final String hostName;
    private volatile InetAddress[] addresses;

    public DNSResolver(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public void run() {
        try {
            addresses = InetAddress.getAllByName(hostName);
        } catch (Exception e) {
            addresses = null;
        }
    }

    public InetAddress[] get() {
        return addresses;
    }
}
