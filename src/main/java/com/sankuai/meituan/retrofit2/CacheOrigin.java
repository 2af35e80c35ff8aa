package com.sankuai.meituan.retrofit2;

/**
 * How a request uses the response cache: {@link #key} replaces the URL as cache key when set,
 * {@link #maxAge} is how long in milliseconds a cached response stays usable, and {@link #source}
 * records where the cached data came from.
 */
public final class CacheOrigin {
    public static final long DEFAULT_SOURCE = 0;

    public final String key;
    public final long maxAge;
    public final long source;

    public CacheOrigin(String key, long maxAge, long source) {
        this.key = key;
        this.maxAge = maxAge;
        this.source = source;
    }
}
