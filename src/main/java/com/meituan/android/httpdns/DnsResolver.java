package com.meituan.android.httpdns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves hosts through the DNS client and keeps each answer in the store until its TTL ends.
 * Records are dropped when the network changes, as the answers may differ per network.
 */
public final class DnsResolver implements NetStateListener {

    private final HttpDnsLogger logger;
    private volatile NetState netState;
    private final SystemDnsClient dnsClient;
    private final AndroidDnsStore store;
    private final HostOptimizer optimizer;

    public DnsResolver(HttpDnsLogger logger, NetState netState, SystemDnsClient dnsClient, AndroidDnsStore store) {
        this.logger = logger;
        this.netState = netState;
        this.dnsClient = dnsClient;
        this.store = store;
        this.optimizer = new HostOptimizer(logger);
        NetworkStateReceiver.addListener(this);
    }

    /**
     * Returns the host's addresses, or null when it cannot be resolved. Where they came from, and
     * any error, is written to event.
     */
    public List<InetAddress> resolve(String host, DnsEvent event) {
        event.netState = netState;
        DnsRecord cached = store.get(host);
        DnsRecord record = cached;
        if (cached != null && !cached.isExpired()) {
            event.source = "cache";
        } else {
            event.source = "system";
            record = dnsClient.query(host, event);
            if (record == null) {
                return null;
            }
            optimizer.optimizeHost(host, cached, record);
            store.put(record);
        }
        event.ipv4 = record.getIpv4();
        event.ipv6 = record.getIpv6();
        event.clientIp = record.getClientIP();
        List<InetAddress> optimized = optimizer.getOptimizedAddresses(ErrorCodes.getIpStackType(), record);
        if (optimized != null && !optimized.isEmpty()) {
            return optimized;
        }
        List<InetAddress> addresses = new ArrayList<>();
        addAddresses(addresses, host, record.getIpv4(), true);
        addAddresses(addresses, host, record.getIpv6(), false);
        return addresses;
    }

    private static void addAddresses(List<InetAddress> addresses, String host, List<String> ips, boolean isIpv4) {
        if (ips == null) {
            return;
        }
        for (String ip : ips) {
            InetAddress address = BaseDnsResolver.createInetAddress(host, ip, isIpv4);
            if (address != null) {
                addresses.add(address);
            }
        }
    }

    @Override
    public void onNetStateChanged(NetState netState, boolean released) {
        if (this.netState != netState) {
            logger.log("net state " + this.netState + " -> " + netState + ", dns records cleared");
            this.netState = netState;
            store.clear();
        }
    }
}
