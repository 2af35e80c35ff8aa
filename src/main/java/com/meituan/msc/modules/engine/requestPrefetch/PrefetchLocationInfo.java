package com.meituan.msc.modules.engine.requestPrefetch;

/**
 * The location sent with a request prefetch, and where it came from.
 */
public class PrefetchLocationInfo {
    public double latitude;
    public double longitude;
    /** Taken from the location cache rather than located anew. */
    public boolean fromCache;
    /** A cached location existed (it may have been too old to use). */
    public boolean hasCache;
    /** Age of the cached location in milliseconds, 0 when unknown. */
    public long cacheAge;
}
