package com.dianping.dataservice.mapi;

/**
 * How a mapi response may be cached: NORMAL a short time, HOURLY one hour, DAILY one day, CRITICAL
 * whatever its age. DISABLED neither reads nor writes the cache; SERVICE leaves caching to the server.
 */
public enum CacheType {
    DISABLED,
    NORMAL,
    HOURLY,
    DAILY,
    CRITICAL,
    SERVICE
}
