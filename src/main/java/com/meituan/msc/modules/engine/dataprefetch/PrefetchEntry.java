package com.meituan.msc.modules.engine.dataprefetch;

/**
 * Timestamps (System.currentTimeMillis()) of one data prefetch, from the route to the end of the
 * request; key names the URL config of a request entry. 0 means not reached.
 */
public class PrefetchEntry {
    public String key;
    public long routeTime;
    public long prefetchStartTime;
    public long fetchConfigStartTime;
    public long fetchConfigEndTime;
    public long parseConfigStartTime;
    public long parseConfigEndTime;
    public long parseValueStartTime;
    public long parseValueEndTime;
    public long requestStartTime;
    public long requestEndTime;
    public long endTime;

    public PrefetchEntry() {
    }

    /**
     * A request entry starting from the times reached by the route entry.
     */
    public PrefetchEntry(PrefetchEntry other) {
        this.key = other.key;
        this.routeTime = other.routeTime;
        this.prefetchStartTime = other.prefetchStartTime;
        this.fetchConfigStartTime = other.fetchConfigStartTime;
        this.fetchConfigEndTime = other.fetchConfigEndTime;
        this.parseConfigStartTime = other.parseConfigStartTime;
        this.parseConfigEndTime = other.parseConfigEndTime;
        this.parseValueStartTime = other.parseValueStartTime;
        this.parseValueEndTime = other.parseValueEndTime;
        this.requestStartTime = other.requestStartTime;
        this.requestEndTime = other.requestEndTime;
        this.endTime = other.endTime;
    }
}
