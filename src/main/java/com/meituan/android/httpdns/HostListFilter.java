package com.meituan.android.httpdns;

import java.util.List;

/**
 * Accepts the hosts of the given list; a null or empty list accepts every host.
 */
public final class HostListFilter implements DnsFilter {

    private final List<String> hosts;

    public HostListFilter(List<String> hosts) {
        this.hosts = hosts;
    }

    @Override
    public boolean accept(String host) {
        return hosts == null || hosts.isEmpty() || hosts.contains(host);
    }
}
