package com.dianping.prenetwork;

/**
 * Cache mode of a prefetch config; the config's "cacheMode" is the ordinal. DEFAULT (0, also when
 * the key is missing) serves the data once; UPDATE and FOREVER results are persisted, UPDATE
 * refreshing them on consumption.
 */
public enum PrefetchCacheMode {
    DEFAULT,
    UPDATE,
    FOREVER
}
