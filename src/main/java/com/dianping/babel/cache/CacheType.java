package com.dianping.babel.cache;

/**
 * How a babel request's response may be cached (mapped one to one from
 * com.dianping.dataservice.mapi.CacheType by MApiClient): NORMAL a short time, HOURLY one hour,
 * DAILY one day, CRITICAL whatever its age. DISABLED neither reads nor writes the cache; SERVICE
 * leaves caching to the server.
 */
public enum CacheType {
    DISABLED,
    NORMAL,
    HOURLY,
    DAILY,
    CRITICAL,
    SERVICE
}
