package com.dianping.nvnetwork.httpdns;

import java.util.Collections;
import java.util.List;

/**
 * The hosts whose addresses come from HttpDNS (as the Luban "sharkdns" config lists them).
 */
public class HttpDnsUtil {

    private static volatile List<String> httpDnsWhiteHostList = Collections.emptyList();

    public static void setHttpDnsWhiteHostList(List<String> hosts) {
        httpDnsWhiteHostList = hosts == null ? Collections.<String>emptyList() : Collections.unmodifiableList(hosts);
    }
}
