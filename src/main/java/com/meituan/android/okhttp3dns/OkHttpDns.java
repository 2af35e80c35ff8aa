package com.meituan.android.okhttp3dns;

import android.content.Context;

import com.meituan.android.httpdns.AndroidDnsStore;
import com.meituan.android.httpdns.BaseDnsResolver;
import com.meituan.android.httpdns.DnsFilter;
import com.meituan.android.httpdns.DnsListenerFactory;
import com.meituan.android.httpdns.DnsResolver;
import com.meituan.android.httpdns.HostListFilter;
import com.meituan.android.httpdns.HostResolver;
import com.meituan.android.httpdns.HttpDnsLogger;
import com.meituan.android.httpdns.IDnsListener;
import com.meituan.android.httpdns.NetState;
import com.meituan.android.httpdns.NetworkStateReceiver;
import com.meituan.android.httpdns.NetworkUtils2;
import com.meituan.android.httpdns.SystemDnsClient;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * OkHttp3 {@link Dns} implementation backed by the httpdns resolver.
 */
@Deprecated
public final class OkHttpDns extends BaseDnsResolver implements okhttp3.Dns {
    /**
     * Robust hot-fix hook: when it is set and PatchProxy supports a method, the patch runs instead
     * of the method body. The same guard recurs throughout these files.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(240146103415779277L);
    }

    /**
     * Private, so instances come only from Builder.build, which fills in every dependency that was
     * left null.
     */
    private OkHttpDns(HttpDnsLogger config, HostResolver cache, DnsResolver resolver, DnsFilter dnsFilter, IDnsListener dnsListener) {
        super(config, cache, resolver, dnsFilter, dnsListener);
    }

    /**
     * Returns eligible InetAddress choices for {@code hostname}.
     *
     * @param host the hostname to lookup.
     * @return the list of IP addresses for the hostname.
     * @throws UnknownHostException if the host is unknown.
     */
    @Override
    public final List<InetAddress> lookup(String host) throws UnknownHostException {
        // OkHttp calls this for every host it connects to; the answer comes from the inherited
        // resolve.
        return resolve(host);
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The setters are private, so callers assign these public fields directly. Any field still
         * null gets a default in build().
         */
        public HttpDnsLogger config;

        public HostResolver cache;

        public DnsResolver resolver;

        public DnsFilter hostFilter;

        public IDnsListener listener;

        /**
         * Read only when hostFilter is null at build time, and then passed to HostListFilter as
         * is, even if null.
         */
        public List<String> hosts;

        /**
         * Set config.
         *
         * @param config HttpDnsLogger.
         * @return this.
         */
        private Builder setConfig(HttpDnsLogger config) {
            this.config = config;
            return this;
        }

        /**
         * Set hostFilter.
         *
         * @param hostFilter DnsFilter, may be null.
         * @return this.
         */
        private Builder setHostFilter(DnsFilter hostFilter) {
            this.hostFilter = hostFilter;
            return this;
        }

        /**
         * Hosts for the default HostListFilter, used when no hostFilter is set.
         *
         * @param hosts List&lt;String&gt;
         * @return this.
         */
        private Builder setHosts(List<String> hosts) {
            this.hosts = hosts;
            return this;
        }

        /**
         * Set cache.
         *
         * @param cache HostResolver.
         * @return this.
         */
        private Builder setCache(HostResolver cache) {
            this.cache = cache;
            return this;
        }

        /**
         * set resolver
         *
         * @param resolver DnsResolver
         * @return this.
         */
        private Builder setResolver(DnsResolver resolver) {
            this.resolver = resolver;
            return this;
        }

        /**
         * set listener.
         *
         * @param listener IDnsListener
         * @return this
         */
        private Builder setListener(IDnsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * get OkHttpDns instance
         *
         * @param context android.content.Context
         * @return OkHttpDns instance.
         */
        public final OkHttpDns build(Context context) {
            Object[] args = {context};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "34f45f03e3959c5f927d7d79868076bf",
                    4611686018427387904L)) {
                return (OkHttpDns) PatchProxy.accessDispatch(args, this, redirect, false,
                        "34f45f03e3959c5f927d7d79868076bf");
            }
            // config must be defaulted first, because the default DnsResolver below is built from
            // it.
            if (config == null) {
                config = HttpDnsLogger.DEFAULT;
            }
            if (cache == null) {
                cache = new HostResolver();
            }

            // A null context still reaches getNetState, AndroidDnsStore and DnsListenerFactory.
            // Only the receiver registration is skipped for null.
            NetState netState = NetworkUtils2.getNetState(context);

            if (context != null) {
                NetworkStateReceiver.initNetworkStateReceiver(context);
            }

            if (resolver == null) {
                resolver = new DnsResolver(config, netState, new SystemDnsClient(), new AndroidDnsStore(context));
            }

            // A caller-supplied hostFilter wins; hosts is then ignored.
            if (hostFilter == null) {
                hostFilter = new HostListFilter(hosts);
            }

            if (listener == null) {
                listener = DnsListenerFactory.create(context);
            }

            return new OkHttpDns(config, cache, resolver, hostFilter, listener);
        }
    }
}
