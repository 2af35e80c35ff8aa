package com.meituan.android.httpdns;

import java.util.List;

/**
 * Process-wide HTTP DNS settings: the debug switch read by the loggers and the IP-optimizing
 * strategy config read by HostOptimizer (null leaves the strategy off).
 */
public final class HttpDnsService {

    private static final HttpDnsService INSTANCE = new HttpDnsService();

    public volatile boolean debug;

    /** Session id and city id the host app reports with DNS lookups. */
    public volatile String sessionId;

    public volatile String cityId;

    public volatile HttpDnsServiceConfig config;

    public static HttpDnsService getInstance() {
        return INSTANCE;
    }

    /**
     * Strategy for probing and ordering a host's addresses.
     */
    public static final class HttpDnsServiceConfig {
        public boolean strategyEnable;
        /** Hosts the strategy applies to. */
        public List<String> strategyWhiteList;
        /** Minimum seconds between two probes of a host after a probe found nothing. */
        public float compareStrategyTtlSecond;
        /** Connect timeout of one probe, in seconds; 0 waits without limit. */
        public float compareStrategyTimeoutSecond;
        /** When set, timeOffsetSecond is taken off IPv6 connect times so IPv6 is preferred. */
        public boolean enableTimeOffset;
        public float timeOffsetSecond;
    }
}
