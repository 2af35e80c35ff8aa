package com.meituan.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Host lookup shared by the DNS adapters: hosts the filter accepts go through the caching
 * DnsResolver, the others straight to the system resolver. Every lookup is reported to the
 * listener.
 */
public abstract class BaseDnsResolver {

    protected final HttpDnsLogger logger;
    protected final HostResolver hostResolver;
    protected final DnsResolver dnsResolver;
    protected final DnsFilter dnsFilter;
    protected final IDnsListener dnsListener;

    protected BaseDnsResolver(HttpDnsLogger logger, HostResolver hostResolver, DnsResolver dnsResolver, DnsFilter dnsFilter, IDnsListener dnsListener) {
        this.logger = logger;
        this.hostResolver = hostResolver;
        this.dnsResolver = dnsResolver;
        this.dnsFilter = dnsFilter;
        this.dnsListener = dnsListener;
    }

    public List<InetAddress> resolve(String host) throws UnknownHostException {
        if (host == null) {
            throw new UnknownHostException("hostname == null");
        }
        long start = System.currentTimeMillis();
        DnsEvent event = new DnsEvent(host);
        List<InetAddress> addresses = null;
        try {
            if (dnsFilter.accept(host)) {
                addresses = dnsResolver.resolve(host, event);
            } else {
                event.source = "system";
                addresses = hostResolver.resolveHost(host);
            }
        } catch (UnknownHostException e) {
            DnsEvent.setErrorType(event, "systemError");
            DnsEvent.setErrorMessage(event, e.getMessage());
        }
        event.addresses = addresses;
        event.costTime = System.currentTimeMillis() - start;
        logger.log(event.toString());
        if (dnsListener != null) {
            dnsListener.onDnsEvent(event);
        }
        if (addresses == null || addresses.isEmpty()) {
            throw new UnknownHostException(host + ": " + event.errorMessage);
        }
        return addresses;
    }

    /**
     * An InetAddress for the literal ip carrying host as its name, made without a lookup; null
     * when ip is not a valid address.
     */
    public static InetAddress createInetAddress(String host, String ip, boolean isIpv4) {
        try {
            return InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress());
        } catch (UnknownHostException e) {
            IpListUtils.logThrowable(e);
            return null;
        }
    }
}
