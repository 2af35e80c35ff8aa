package com.dianping.nvnetwork.cache;

/**
 * How long a cached response may be served: NORMAL 5 minutes, HOURLY one hour, DAILY until the
 * end of the day it was stored, CRITICAL whatever its age. DISABLED neither reads nor writes the
 * cache; SERVICE leaves caching to the server.
 */
public enum CacheType {
    DISABLED,
    NORMAL,
    HOURLY,
    DAILY,
    CRITICAL,
    SERVICE
}
