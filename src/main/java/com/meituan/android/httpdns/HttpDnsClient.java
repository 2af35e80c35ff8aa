package com.meituan.android.httpdns;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * OkHttp 2 {@link com.squareup.okhttp.Dns} backed by the httpdns resolver; the OkHttp 3 form is
 * OkHttpDns. Callers fill the Builder's fields and construct it themselves.
 */
public final class HttpDnsClient extends BaseDnsResolver implements com.squareup.okhttp.Dns {

    /**
     * config, when not null, becomes HttpDnsService's strategy config.
     */
    public HttpDnsClient(HttpDnsLogger logger, HostResolver hostResolver, DnsResolver dnsResolver, DnsFilter hostFilter, IDnsListener dnsListener, HttpDnsService.HttpDnsServiceConfig config) {
        super(logger, hostResolver, dnsResolver, hostFilter, dnsListener);
        if (config != null) {
            HttpDnsService.getInstance().config = config;
        }
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        return resolve(host);
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HttpDnsLogger logger;
        public HostResolver hostResolver;
        public DnsResolver dnsResolver;
        public DnsFilter hostFilter;
        public IDnsListener dnsListener;
        /** Hosts for the default HostListFilter, read only when hostFilter is null. */
        public List<String> hostList;
    }
}
