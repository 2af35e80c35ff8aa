/*
 * Abstract base for prefetchers keyed by a request id. Subclasses decide whether a request can be
 * prefetched and return its prefetched data, and they may override prefetch, which returns null by
 * default.
 */
package com.meituan.msc.lib.interfaces.prefetch;

public abstract class BasePrefetcher {

    public PrefetchInfo prefetchInfo;

    private void setProvider(PrefetchInfo provider) {
        this.prefetchInfo = provider;
    }

    private PrefetchInfo getProvider() {
        return prefetchInfo;
    }

    public Object prefetch(String requestId, PrefetchURLConfig urlConfig) {
        return null;
    }

    public abstract boolean isPrefetchable(String requestId);

    public abstract Object getPrefetchedData(String requestId);
}
